/*
 * Uses one stored argument for two state updates. Kind 0 applies a User to a
 * UniversityDetailsUiState through UniversityDetailsViewModel$1. Every other kind applies a List
 * to a UniversitiesUiState through UniversitiesViewModel.loadUniversities$lambda$6.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

import java.util.List;

import tech.belvizo.semester.core.data.models.User;

public final class UniversityUiSwitchHandler implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;
    public final Object arg;

    /**
     * The argument must match kind, a User for 0 and a List otherwise; it is checked only when
     * invoke casts it.
     */
    public UniversityUiSwitchHandler(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (kind) {
            case 0:
                obj2 = UniversityDetailsViewModel$1.invokeSuspend$lambda$1((User) arg, (UniversityDetailsUiState) obj);
                break;
            default:
                obj2 = UniversitiesViewModel.loadUniversities$lambda$6((List) arg, (UniversitiesUiState) obj);
                break;
        }
        return obj2;
    }
}
