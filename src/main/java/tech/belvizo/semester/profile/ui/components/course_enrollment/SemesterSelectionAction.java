/*
 * Binds one semester string to a shared selection state. On invoke(), it calls
 * SemesterSelectionLayoutKt's nested method and returns its result; that call takes the selection
 * first and the semester second.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment;

import H0.o0_2;

import Yc.a_2;

public final class SemesterSelectionAction implements a_2 {
    public final String semester$delegate;
    public final o0_2 selection$delegate;

    public SemesterSelectionAction(String semester, o0_2 selection) {
        this.semester$delegate = semester;
        this.selection$delegate = selection;
    }

    @Override
    public final Object invoke() {
        String semester = this.semester$delegate;
        return SemesterSelectionLayoutKt$SemesterSelectionLayout$1.invoke$lambda$1$lambda$0(this.selection$delegate, semester);
    }
}
