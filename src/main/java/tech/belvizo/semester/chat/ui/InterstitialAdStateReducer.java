/*
 * Casts the incoming state to ChatScreenState and returns the result of onAdLoaded$lambda$2 for
 * it.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

public final class InterstitialAdStateReducer implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ChatScreenViewModel$loadInterstitialAd$1.onAdLoaded$lambda$2((ChatScreenState) state);
    }
}
