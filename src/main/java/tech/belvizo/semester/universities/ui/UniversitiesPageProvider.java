/*
 * Zero-argument callback whose body is picked by kind. Kind 0 treats target as a
 * UniversitiesViewModel for a UniversitiesPage helper. Any other kind treats it as an i4.l_2 for
 * UniversityDetailsScreenKt$UniversityDetails$1$5.onClick.
 */
package tech.belvizo.semester.universities.ui;

import Yc.a_2;

import i4.l_2;

public final class UniversitiesPageProvider implements a_2 {
    // Selects which of the two bodies runs.
    public final int kind;
    public final Object target;

    public UniversitiesPageProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // This local shadows the field and holds the same value.
        int kind = this.kind;
        switch (kind) {
            case 0:
                obj = UniversitiesScreenKt$UniversitiesPage$1$1$1.invoke$lambda$13$lambda$12$lambda$11$lambda$10$lambda$9((UniversitiesViewModel) target);
                break;
            default:
                obj = UniversityDetailsScreenKt$UniversityDetails$1$5.onClick((l_2) target);
                break;
        }
        return obj;
    }
}
