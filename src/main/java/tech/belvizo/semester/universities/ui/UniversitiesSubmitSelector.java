/*
 * Passes a UniversitiesUiState to
 * UniversitiesViewModel$submitRequestForm$2.invokeSuspend$lambda$50 and returns the updated state.
 * It stores nothing.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversitiesSubmitSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitiesUiState $this$updateState = (UniversitiesUiState) obj;
        UniversitiesUiState objInvokeSuspend$lambda$50 = UniversitiesViewModel$submitRequestForm$2.invokeSuspend$lambda$50($this$updateState);
        return objInvokeSuspend$lambda$50;
    }
}
