/*
 * Passes its QuizPageUiState argument to clearUiState in the loadInterstitialAd helper and returns
 * that result.
 */
package tech.belvizo.semester.games.ui;

import kotlin.jvm.functions.Function1;

public final class InterstitialAdStateFunction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LearningGameViewModel$loadInterstitialAd$1.clearUiState((QuizPageUiState) state);
    }
}
