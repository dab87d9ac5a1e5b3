/*
 * Applies one of three single-argument functions chosen by kind. Kind 0 maps a
 * CourseUnitScreenState through ToolBarKt.withUiVisibleAfterEvent, kind 1 passes an s4_2 to
 * isNotHidden, and any other kind passes an s4_2 to isSheetVisible.
 */
package tech.belvizo.semester.app.ui.components;

import E0.s4_2;

import Yc.l_2;

import tech.belvizo.semester.course_unit.ui.CourseUnitScreenState;
import tech.belvizo.semester.games.ui.events.AnswerDiscussionEventUiKt;
import tech.belvizo.semester.presentation.ui.components.ExitPresentationBottomSheetKt;

public final class EventMapper implements l_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 1 and the default case take the same argument type, so only kind decides which of
        // the two functions runs.
        switch (this.kind) {
            case 0:
                return ToolBarKt.withUiVisibleAfterEvent((CourseUnitScreenState) obj);
            case 1:
                return AnswerDiscussionEventUiKt.isNotHidden((s4_2) obj);
            default:
                return ExitPresentationBottomSheetKt.isSheetVisible((s4_2) obj);
        }
    }
}
