/*
 * Requests the lesson interstitial ad unit taken from the ads repository and stores a loaded ad in
 * state. The two callbacks before the success handler each clear the stored ad and call
 * loadInterstitialAd to request another.
 */
package tech.belvizo.semester.presentation.ui

import android.content.Context
import tech.belvizo.semester.monetization.domain.usecases.LoadInterstitialAdUseCase

internal suspend fun PresentationViewModel.loadInterstitialAdWithUseCase(context: Context) {
    val ads = adsRepo.getAds()
    LoadInterstitialAdUseCase().invoke(
        context,
        ads.pdfLessonInterstitialAd,
        {
            updateState {
                copy(
                    interstitialAd = null
                )
            }
            loadInterstitialAd(context)
        },
        {
            updateState {
                copy(
                    interstitialAd = null
                )
            }
            loadInterstitialAd(context)
        },
    ) { ad ->
        updateState {
            copy(interstitialAd = ad)
        }
    }
}
