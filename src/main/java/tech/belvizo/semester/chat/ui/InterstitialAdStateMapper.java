/*
 * Casts the incoming state to ChatScreenState and returns what onAdFailedToLoad$lambda$1$lambda$0
 * produces for it.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

public final class InterstitialAdStateMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ChatScreenViewModel$loadInterstitialAd$1.onAdFailedToLoad$lambda$1$lambda$0((ChatScreenState) state);
    }
}
