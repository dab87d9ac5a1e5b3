package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

/**
 * Stateless updater that passes any PresentationState to resetAdState.
 */
public final class LoadInterstitialAdFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return PresentationViewModel$loadInterstitialAd$1.resetAdState((PresentationState) obj);
    }
}
