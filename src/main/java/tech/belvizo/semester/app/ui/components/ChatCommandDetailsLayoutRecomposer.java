/*
 * Carries one untyped target plus an int, and on invoke() casts the target to the type the
 * selected call needs. Kind 0 needs a CourseUnit for the course-unit preview, kind 1 a
 * ChatScreenViewModel for the chat command details layout, and every other kind a
 * LearningGameViewModel for the quiz progress indicator. Because the cast happens only when
 * invoke() runs, the caller must pair kind with a matching target.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.chat.ui.ChatScreenViewModel;
import tech.belvizo.semester.chat.ui.components.ChatCommandDetailsLayoutKt;
import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.components.QuizProgressIndicatorKt;

public final class ChatCommandDetailsLayoutRecomposer implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    /**
     * Its runtime type must match kind. For example, kind 1 with a CourseUnit target throws
     * ClassCastException on invoke, not at construction.
     */
    public final Object target;
    public final int changed;

    /**
     * Argument order differs from field order: changed comes first, then kind, then target last.
     */
    public ChatCommandDetailsLayoutRecomposer(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j_2 composer = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CourseUnitsItemKt.previewCourseUnitContent((CourseUnit) this.target, this.changed, composer, intValue);
            case 1:
                return ChatCommandDetailsLayoutKt.renderChatCommandDetailsLayout((ChatScreenViewModel) this.target, this.changed, composer, intValue);
            default:
                return QuizProgressIndicatorKt.restartQuizProgressIndicatorAlt((LearningGameViewModel) this.target, this.changed, composer, intValue);
        }
    }
}
