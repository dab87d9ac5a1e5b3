/*
 * Passes a UniversityDetailsUiState to
 * UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$82$lambda$81$lambda$80 and returns
 * the resulting state. It holds no fields.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityDetailsStateMapper implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversityDetailsUiState $this$updateState = (UniversityDetailsUiState) obj;
        UniversityDetailsUiState obj2 = UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$82$lambda$81$lambda$80($this$updateState);
        return obj2;
    }
}
