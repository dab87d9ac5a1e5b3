/*
 * Runs one of two zero-argument click bodies, chosen by kind, using the source and payload stored
 * at construction. Kind 0 calls onUniversityClick with an l_2 and a p1. Any other kind calls
 * openWebsite with a Context and a University.
 */
package tech.belvizo.semester.universities.ui;

import H0.p1;

import Yc.a_2;

import android.content.Context;

import i4.l_2;

import tech.belvizo.semester.universities.data.models.University;

public final class UniversitiesLayoutProvider implements a_2 {
    // Selects which of the two click bodies runs.
    public final int kind;
    public final Object source;
    public final Object payload;

    public UniversitiesLayoutProvider(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // The constructor accepts any objects, so a source or payload of the wrong type for its
        // kind only fails at these casts, with ClassCastException.
        switch (kind) {
            case 0:
                obj = UniversitiesScreenKt$UniversitiesLayout$1$5$4$1$1.onUniversityClick((l_2) source, (p1) payload);
                break;
            default:
                obj = UniversityDetailsScreenKt$UniversityDetails$1$4$3.openWebsite((Context) source, (University) payload);
                break;
        }
        return obj;
    }
}
