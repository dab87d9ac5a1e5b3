/*
 * Wraps one captured object behind a no-argument call and routes it to one of two functions by an
 * integer variant.
 */
package tech.belvizo.semester.auth.components;

import Yc.Function0;
import Yc.Function1;

import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.games.ui.events.AnswerExplanationEventUiKt;

public final class DispatchFunction0 implements Function0 {
    // selects which function the captured target is forwarded to
    public final int kind;
    public final Object target;

    /**
     * Variant 0 requires a Function1 target. Any other value, including negatives, takes the
     * default branch, which casts the target to LearningGameController.
     */
    public DispatchFunction0(Object object, int variant) {
        this.kind = variant;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ForgotPasswordDialogKt.dismissWithFalse((Function1) target);
            default:
                return AnswerExplanationEventUiKt.advanceToNextQuestion((LearningGameController) target);
        }
    }
}
