/*
 * Zero-argument callback that uses a fixed branch number to pick one of two targets, then forwards
 * its stored handler and value to that target.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function0;
import Yc.Function1;

import tech.belvizo.semester.games.domain.entities.LearningGame;

public final class BranchSupplier implements Function0 {
    public final int branch;
    public final Function1 handler;
    public final Object value;

    public BranchSupplier(int branch, Function1 handler, Object value) {
        this.branch = branch;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Branch 0 casts value to String, and every other number, for example 1 or -3, casts it to
        // LearningGame. A mismatched pair fails with ClassCastException only at invoke.
        switch (this.branch) {
            case 0:
                return PresentationFeedbackEventKt$SecondUI$1$1.invokeWithText(this.handler, (String) this.value);
            default:
                return ExitPresentationBottomSheetKt.invokeWithGameId(this.handler, (LearningGame) this.value);
        }
    }
}
