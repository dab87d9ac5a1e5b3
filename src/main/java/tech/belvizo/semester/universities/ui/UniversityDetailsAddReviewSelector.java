/*
 * Passes a UniversityDetailsUiState to UniversityDetailsViewModel$addDataReview$1.updateState and
 * returns that result unchanged.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityDetailsAddReviewSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversityDetailsUiState it = (UniversityDetailsUiState) obj;
        return UniversityDetailsViewModel$addDataReview$1.updateState(it);
    }
}
