/*
 * Routes by variant: 0 applies enableUiFirst to a PresentationState.ShowUi, and any other value
 * applies updateLoading to a PresentationState.Loading.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class MoveToNextInteractionStateFunction implements Function1 {
    // Picks which of the two wrapped calls runs.
    public final int variant;

    public MoveToNextInteractionStateFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PresentationViewModel$moveToNextInteraction$1.enableUiFirst((PresentationState.ShowUi) obj);
            // The expected input type changes with the variant, so the caller must pass the state
            // subtype that matches.
            default:
                return PresentationViewModel.updateLoading((PresentationState.Loading) obj);
        }
    }
}
