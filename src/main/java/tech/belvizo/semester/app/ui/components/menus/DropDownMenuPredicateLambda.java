/*
 * One-argument callback with no captures, where variant picks which function receives the argument
 * and how it is cast: Boolean, Integer or s4_2.
 */
package tech.belvizo.semester.app.ui.components.menus;

import E0.s4_2;

import Yc.l_2;

import tech.belvizo.semester.auth.components.ForgotPasswordDialogKt;
import tech.belvizo.semester.games.ui.events.AnswerExplanationEventUiKt;
import tech.belvizo.semester.profile.ui.onboarding.components.AskForProfessionKt;

public final class DropDownMenuPredicateLambda implements l_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public DropDownMenuPredicateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        // Variants 0 and 1 both cast to Boolean but call different functions: the drop-down
        // expanded change and the forgot-password discard.
        int variant = this.variant;
        if (variant == 0) {
            return DropDownMenuKt.onExpandedChange((Boolean) p1);
        } else if (variant == 1) {
            return ForgotPasswordDialogKt.discardBoolean((Boolean) p1);
        } else if (variant != 2) {
            return AskForProfessionKt.selectProfession((Integer) p1);
        } else {
            return AnswerExplanationEventUiKt.confirmValueChange((s4_2) p1);
        }
    }
}
