/*
 * Runs a no-argument action on one captured object chosen by kind. Kind 0 calls
 * GetDailyFreeCoinsPopUpUiKt.onShopClicked with an i4.l_2. Any other kind calls
 * PresentationFeedbackEventKt.invokeFeedbackAction with a Yc.a_2.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;

public final class PresentationFeedbackThunk implements Yc.a_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final Object captured;

    /**
     * The captured object comes first and kind second in this constructor.
     */
    public PresentationFeedbackThunk(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GetDailyFreeCoinsPopUpUiKt.onShopClicked((i4.l_2) this.captured);
            default:
                return PresentationFeedbackEventKt.invokeFeedbackAction((Yc.a_2) this.captured);
        }
    }
}
