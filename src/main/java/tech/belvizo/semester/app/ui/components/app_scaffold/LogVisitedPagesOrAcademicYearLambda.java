/*
 * Two-argument callback with two untyped captures, a changedFlags int and a variant. invoke
 * unboxes its second argument and forwards the captures, changedFlags, the j_2 first argument and
 * that int either to the page-visit logging function or to the academic year start month layout.
 */
package tech.belvizo.semester.app.ui.components.app_scaffold;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import i4.l_2;

import tech.belvizo.semester.profile.ui.components.course_enrollment.AcademicYearStartMonthSelectionLayoutKt;

public final class LogVisitedPagesOrAcademicYearLambda implements p_2 {
    public final int changedFlags;
    public final Object first;
    public final Object second;
    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public LogVisitedPagesOrAcademicYearLambda(int changedFlags, Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Integer) p2).intValue();
        // Variant 0 needs first as i4.l_2 and second as String; any other value needs first as
        // Yc.l_2 and second as a_2.
        switch (this.variant) {
            case 0:
                return LogVisitedPagesKt.invokeLogVisitedPages((l_2) this.first, (String) this.second, this.changedFlags, (j_2) p1, intValue);
            default:
                // Here second goes before first, and first is cast to Yc.l_2, not the i4.l_2 used
                // in variant 0.
                return AcademicYearStartMonthSelectionLayoutKt.invokeLayout((a_2) this.second, (Yc.l_2) this.first, this.changedFlags, (j_2) p1, intValue);
        }
    }
}
