/*
 * Selects one of two no-payload state updates by kind. Kind 0 updates a UniversitiesUiState in the
 * Algolia search flow. Other kinds update a UniversityDetailsUiState through
 * startCoursesInference.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversitiesSearchSelector implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;

    public UniversitiesSearchSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // Every kind except 0 takes the default branch, and the argument must then be a
        // UniversityDetailsUiState.
        switch (kind) {
            case 0:
                obj2 = UniversitiesViewModel$searchAlgolia$1.invokeSuspend$lambda$1((UniversitiesUiState) obj);
                break;
            default:
                obj2 = UniversityDetailsViewModel$startCoursesInference$1.invokeSuspend$lambda$8((UniversityDetailsUiState) obj);
                break;
        }
        return obj2;
    }
}
