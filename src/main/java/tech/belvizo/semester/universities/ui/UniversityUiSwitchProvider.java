/*
 * Chooses between two no-payload state updates by kind. Kind 0 updates a UniversityDetailsUiState
 * through addCourse. Any other kind updates a UniversitiesUiState through
 * UniversitiesViewModel.loadUniversities$lambda$5.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityUiSwitchProvider implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;

    public UniversityUiSwitchProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // The argument's required type follows kind, and a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                obj2 = UniversityDetailsViewModel$addCourse$1.invokeSuspend$lambda$1((UniversityDetailsUiState) obj);
                break;
            default:
                obj2 = UniversitiesViewModel.loadUniversities$lambda$5((UniversitiesUiState) obj);
                break;
        }
        return obj2;
    }
}
