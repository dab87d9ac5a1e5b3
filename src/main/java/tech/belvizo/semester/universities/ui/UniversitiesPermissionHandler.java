package tech.belvizo.semester.universities.ui;

import Yc.l_2;

import java.util.List;

/**
 * Applies one stored list to one of two state types. Kind 0 updates a UniversitiesUiState through
 * UniversitiesViewModel$onLocationPermissionGranted$1$3. Any other kind updates a
 * UniversityDetailsUiState through UniversityDetailsViewModel$searchPexels$2.
 */
public final class UniversitiesPermissionHandler implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;
    public final List items;

    public UniversitiesPermissionHandler(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (kind) {
            case 0:
                // Both branches receive the same items instance; this class does not copy it.
                obj2 = UniversitiesViewModel$onLocationPermissionGranted$1$3.invokeSuspend$lambda$1(items, (UniversitiesUiState) obj);
                break;
            default:
                obj2 = UniversityDetailsViewModel$searchPexels$2.invokeSuspend$lambda$4(items, (UniversityDetailsUiState) obj);
                break;
        }
        return obj2;
    }
}
