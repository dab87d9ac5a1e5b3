/*
 * Passes a UniversitiesUiState to
 * UniversitiesViewModel$onLocationPermissionGranted$1.invokeSuspend$lambda$1 and returns the
 * updated state. It keeps no fields.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversitiesLocationPermissionSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitiesUiState $this$updateState = (UniversitiesUiState) obj;
        UniversitiesUiState it = UniversitiesViewModel$onLocationPermissionGranted$1.invokeSuspend$lambda$1($this$updateState);
        return it;
    }
}
