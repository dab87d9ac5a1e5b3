/*
 * Binds one period string to a shared selection state. On invoke(), it calls
 * AcademicPeriodSelectionLayoutKt's nested method and returns its result; that call takes the
 * selection first and the period second.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment;

import H0.o0_2;

import Yc.a_2;

public final class AcademicPeriodSelectionAction implements a_2 {
    public final String period$delegate;
    public final o0_2 selection$delegate;

    public AcademicPeriodSelectionAction(String period, o0_2 selection) {
        this.period$delegate = period;
        this.selection$delegate = selection;
    }

    @Override
    public final Object invoke() {
        String period = this.period$delegate;
        return AcademicPeriodSelectionLayoutKt$AcademicPeriodSelectionLayout$1.invoke$lambda$1$lambda$0(this.selection$delegate, period);
    }
}
