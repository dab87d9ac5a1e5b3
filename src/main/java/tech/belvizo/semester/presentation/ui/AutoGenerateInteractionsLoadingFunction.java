/*
 * Exposes startAutoGenerating as a one-argument function that takes and returns a
 * PresentationState.Loading. Any other input fails the cast with ClassCastException.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class AutoGenerateInteractionsLoadingFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.Loading startAutoGenerating;
        startAutoGenerating = PresentationViewModel$autoGenerateInteractions$1$1.startAutoGenerating((PresentationState.Loading) obj);
        return startAutoGenerating;
    }
}
