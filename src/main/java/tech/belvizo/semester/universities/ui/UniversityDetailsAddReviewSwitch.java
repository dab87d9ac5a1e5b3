/*
 * Chooses between two no-payload state updates by kind. Kind 0 updates a UniversityDetailsUiState
 * through addDataReview. Every other kind updates a UniversitiesUiState through
 * UniversitiesViewModel.requestForm$lambda$44.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityDetailsAddReviewSwitch implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;

    public UniversityDetailsAddReviewSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // The argument's expected type depends on kind, and a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                obj2 = UniversityDetailsViewModel$addDataReview$1.invokeSuspend$lambda$1((UniversityDetailsUiState) obj);
                break;
            default:
                obj2 = UniversitiesViewModel.requestForm$lambda$44((UniversitiesUiState) obj);
                break;
        }
        return obj2;
    }
}
