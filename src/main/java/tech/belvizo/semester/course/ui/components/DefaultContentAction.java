/*
 * Returns the result of one of three argument-less static calls, chosen only by classId; no other
 * state is captured.
 */
package tech.belvizo.semester.course.ui.components;

import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;
import tech.belvizo.semester.tutors.ui.TutorDetailsDialogKt;

public final class DefaultContentAction implements Yc.a_2 {
    public final int classId;

    public DefaultContentAction(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        // 0 and 1 select their named calls; every other id, including negative ones, falls through
        // to ignoreDismiss.
        switch (id) {
            case 0:
                return NotesHeaderKt.emptyCourseUnitsHeaderPreviewAction();
            case 1:
                return MakeSemesterDefaultReaderKt.defaultAppPromptPreviewAcceptNoOp();
            default:
                return TutorDetailsDialogKt.ignoreDismiss();
        }
    }
}
