/*
 * Requests the game-end interstitial ad through LoadInterstitialAdUseCase. The last callback
 * stores the received ad in UI state. Each of the other two callbacks clears the stored ad and
 * calls loadInterstitialAd again.
 */
package tech.belvizo.semester.games.ui

import android.content.Context
import tech.belvizo.semester.monetization.domain.usecases.LoadInterstitialAdUseCase

internal suspend fun LearningGameViewModel.loadInterstitialAdSuspend(context: Context) {
    LoadInterstitialAdUseCase().invoke(
        context,
        adsRepo.getAds().gameEndInterstitialAd, {
            updateState { copy(interstitialAd = null) }
            loadInterstitialAd(context)
        }, {
            updateState { copy(interstitialAd = null) }
            loadInterstitialAd(context)
        }, { interstitialAd ->
            updateState { copy(interstitialAd = interstitialAd) }
        })
}
