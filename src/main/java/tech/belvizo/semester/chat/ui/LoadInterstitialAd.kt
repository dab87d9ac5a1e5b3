/*
 * Reads the ad configuration, then passes its chat screen interstitial unit to the load use case
 * along with three callbacks. The callbacks write the outcome into UI state, so screens read the
 * ad from state rather than from this call.
 */
package tech.belvizo.semester.chat.ui

import com.google.android.gms.ads.interstitial.InterstitialAd
import tech.belvizo.semester.monetization.domain.usecases.LoadInterstitialAdUseCase

// Loads the chat screen interstitial; both failure callbacks clear the ad and retry
internal suspend fun ChatScreenViewModel.fetchInterstitialAd() {
    val ads = adsRepo.getAds()
    LoadInterstitialAdUseCase().invoke(
        context,
        ads.chatScreenInterstitialAd,
        { onInterstitialRetry() },
        { onInterstitialFailure() },
        { ad -> onInterstitialLoaded(ad) }
    )
}

/**
 * Nulling the ad first keeps showAdWhenReady's wait condition true until a new ad arrives.
 */
private fun ChatScreenViewModel.onInterstitialRetry() {
    updateState { copy(interstitialAd = null) }
    loadInterstitialAd()
}

private fun ChatScreenViewModel.onInterstitialFailure() {
    updateState { copy(interstitialAd = null) }
    loadInterstitialAd()
}

/**
 * A non-null ad here is what showAdWhenReady's wait condition checks for.
 */
private fun ChatScreenViewModel.onInterstitialLoaded(ad: InterstitialAd) {
    updateState { copy(interstitialAd = ad) }
}
