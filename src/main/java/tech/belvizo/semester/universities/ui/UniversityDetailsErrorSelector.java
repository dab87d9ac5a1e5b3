/*
 * Maps a UniversityDetailsUiState to the result of
 * UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$50 and holds no state.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityDetailsErrorSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversityDetailsUiState it = (UniversityDetailsUiState) obj;
        return UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$50(it);
    }
}
