/*
 * Binds one year string to a shared selection state. On invoke(), it calls YearSelectionLayoutKt's
 * nested method and returns its result; that call takes the selection first and the year second.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment;

import H0.o0_2;

import Yc.a_2;

public final class YearSelectionAction implements a_2 {
    public final String year$delegate;
    public final o0_2 selection$delegate;

    public YearSelectionAction(String year, o0_2 selection) {
        this.year$delegate = year;
        this.selection$delegate = selection;
    }

    @Override
    public final Object invoke() {
        String year = this.year$delegate;
        return YearSelectionLayoutKt$YearSelectionLayout$1.invoke$lambda$1$lambda$0(this.selection$delegate, year);
    }
}
