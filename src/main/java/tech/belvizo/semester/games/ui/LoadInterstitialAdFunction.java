/*
 * Passes its QuizPageUiState argument to resetUiState in the loadInterstitialAd helper and returns
 * that result.
 */
package tech.belvizo.semester.games.ui;

import kotlin.jvm.functions.Function1;

public final class LoadInterstitialAdFunction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LearningGameViewModel$loadInterstitialAd$1.resetUiState((QuizPageUiState) state);
    }
}
