/*
 * Exposes stopAutoGenerating as a one-argument function. The argument must be a
 * PresentationState.Loading, or the cast throws ClassCastException.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class AutoGenerateInteractionsFinishFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState stopAutoGenerating;
        stopAutoGenerating = PresentationViewModel$autoGenerateInteractions$1$1.stopAutoGenerating((PresentationState.Loading) obj);
        return stopAutoGenerating;
    }
}
