/*
 * Wraps one Function1 callback. By variant, it either passes the callback and a PresentationState
 * to withLoadingUpdate, or passes the callback and a Float value to onRatingChanged.
 */
package tech.belvizo.semester.presentation.ui;

import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresentationFeedbackFunction implements Function1 {
    // Picks which of the two wrapped calls runs.
    public final int variant;
    public final Function1 callback;

    public PresentationFeedbackFunction(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState withLoadingUpdate;
        Unit onRatingChanged;
        switch (this.variant) {
            case 0:
                withLoadingUpdate = PresentationViewModel.withLoadingUpdate(this.callback, (PresentationState) obj);
                return withLoadingUpdate;
            default:
                // For any nonzero variant the argument must be a boxed Float. It is unboxed to a
                // float before the call, so a null argument throws NullPointerException.
                onRatingChanged = PresentationFeedbackEventKt.onRatingChanged(this.callback, ((Float) obj).floatValue());
                return onRatingChanged;
        }
    }
}
