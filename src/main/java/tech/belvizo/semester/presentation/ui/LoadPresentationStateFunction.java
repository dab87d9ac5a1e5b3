/*
 * Chooses by variant between updateShowUi, which needs a PresentationState.ShowUi, and
 * withoutPageLoading, which accepts any PresentationState.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class LoadPresentationStateFunction implements Function1 {
    // Picks which of the two wrapped calls runs.
    public final int variant;

    public LoadPresentationStateFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState withoutPageLoading;
        switch (this.variant) {
            case 0:
                return PresentationViewModel$loadPresentation$1.updateShowUi((PresentationState.ShowUi) obj);
            // Reached for every variant except 0. For example, variant 1 maps its input through
            // withoutPageLoading.
            default:
                withoutPageLoading = PresentationViewModel.withoutPageLoading((PresentationState) obj);
                return withoutPageLoading;
        }
    }
}
