/*
 * Chooses, by a fixed variant, between updateAdState on any PresentationState and loadingActive on
 * a PresentationState.Loading.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class InterstitialOrLoadingStateFunction implements Function1 {
    // Picks which of the two wrapped calls runs.
    public final int variant;

    public InterstitialOrLoadingStateFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState loadingActive;
        switch (this.variant) {
            case 0:
                return PresentationViewModel$loadInterstitialAd$1.updateAdState((PresentationState) obj);
            // Every variant other than 0 lands here, and the input must then be a Loading state or
            // the cast throws.
            default:
                loadingActive = PresentationViewModel.loadingActive((PresentationState.Loading) obj);
                return loadingActive;
        }
    }
}
