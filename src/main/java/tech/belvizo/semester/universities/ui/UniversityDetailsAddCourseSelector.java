/*
 * Passes a UniversityDetailsUiState to UniversityDetailsViewModel$addCourse$1.updateState and
 * returns its result.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityDetailsAddCourseSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversityDetailsUiState it = (UniversityDetailsUiState) obj;
        return UniversityDetailsViewModel$addCourse$1.updateState(it);
    }
}
