/*
 * Zero-argument callback that casts one captured target according to a branch number. It runs
 * either resetUi on a view model or completeInteractionsSwipeEvent on a page events handler.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function0;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.events.PresentationScreenEventsKt;
import tech.belvizo.semester.utils.PageEventsHandler;

public final class SwitchedHandlerSupplier implements Function0 {
    public final int branch;
    public final Object target;

    public SwitchedHandlerSupplier(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Branch 0 expects a PresentationViewModel, and any other number expects a
        // PageEventsHandler.
        switch (this.branch) {
            case 0:
                return PresentationChatLayoutKt.resetUi((PresentationViewModel) target);
            default:
                return PresentationScreenEventsKt.completeInteractionsSwipeEvent((PageEventsHandler) target);
        }
    }
}
