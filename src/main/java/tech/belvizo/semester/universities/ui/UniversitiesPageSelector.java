/*
 * Maps a UniversitiesUiState to the result of
 * UniversitiesScreenKt$UniversitiesPage$1$1$1.invoke$lambda$13$lambda$12$lambda$5 and stores no
 * state.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversitiesPageSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitiesUiState it = (UniversitiesUiState) obj;
        return UniversitiesScreenKt$UniversitiesPage$1$1$1.invoke$lambda$13$lambda$12$lambda$5(it);
    }
}
