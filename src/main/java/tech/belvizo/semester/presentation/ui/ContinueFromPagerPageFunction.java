/*
 * Wraps incrementAdsShown as a one-argument function from one PresentationState to the next, and
 * holds no state of its own.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class ContinueFromPagerPageFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState presentationState;
        presentationState = PresentationViewModel$continueFromCurrentPagerPage$1.incrementAdsShown((PresentationState) obj);
        return presentationState;
    }
}
