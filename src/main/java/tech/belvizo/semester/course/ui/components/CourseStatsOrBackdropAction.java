/*
 * Calls, by classId, one of three static functions with the captured int $courseId, the composer
 * argument and the unboxed second argument, and returns that call's result.
 */
package tech.belvizo.semester.course.ui.components;

import Yc.p_2;

import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentBackDropKt;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;

public final class CourseStatsOrBackdropAction implements p_2 {
    public final int classId;
    public final int $courseId;

    /**
     * Parameters are (courseId, classId); the same stored int is the first argument in every
     * branch.
     */
    public CourseStatsOrBackdropAction(int courseId, int classId) {
        this.classId = classId;
        this.$courseId = courseId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        int courseId = this.$courseId;
        H0.j_2 composer = (H0.j_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return CourseStatsContentKt.rerenderStatistiPrevire(courseId, composer, intValue);
            case 1:
                return ShareDocumentBackDropKt.restartShareDocumentBackDrop(courseId, composer, intValue);
            default:
                return ProfileScreenKt.previewOtherActions(courseId, composer, intValue);
        }
    }
}
