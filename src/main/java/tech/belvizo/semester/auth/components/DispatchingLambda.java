/*
 * Wraps a captured object behind a no-argument call and routes it to one of three functions by an
 * integer variant.
 */
package tech.belvizo.semester.auth.components;

import H0.o0_2;

import Yc.Function0;

import tech.belvizo.semester.games.ui.components.QuizPageTopBarKt;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.components.ActionItemKt;

public final class DispatchingLambda implements Function0 {
    // selects which call the captured target is forwarded to
    public final int kind;
    public final Object target;

    public DispatchingLambda(Object object, int variant) {
        this.kind = variant;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ButtonsAndTextsKt.invokeSwitchCallback((Function0) target);
            case 1:
                return QuizPageTopBarKt.openExitAlert((o0_2) target);
            // Every variant other than 0 and 1 reaches this branch, so those instances must
            // capture an ActionItem or the cast throws.
            default:
                return ActionItemKt.invokeOnClick((ActionItem) target);
        }
    }
}
