/*
 * Adapts a one-argument invoke into a call to
 * TutorsDashboardSectionKt$TutorsDashboardSection$2.invoke$lambda$3$lambda$2$lambda$1. It passes
 * the sections, state and onSelect captured at construction, plus the argument.
 */
package tech.belvizo.semester.tutors.ui;

import H0.o0_2;

import Yc.l_2;

import j0.B_2;

import java.util.List;

public final class TutorsDashboardSectionHandler implements l_2 {
    public final List sections;
    public final o0_2 state;
    public final i4.l_2 onSelect;

    public TutorsDashboardSectionHandler(o0_2 state, i4.l_2 onSelect, List sections) {
        this.sections = sections;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        i4.l_2 callback = this.onSelect;
        // The argument must be a B_2, otherwise this cast throws ClassCastException before the
        // call is made.
        B_2 LazyRow = (B_2) obj;
        Object obj2 = TutorsDashboardSectionKt$TutorsDashboardSection$2.invoke$lambda$3$lambda$2$lambda$1(sections, state, callback, LazyRow);
        return obj2;
    }
}
