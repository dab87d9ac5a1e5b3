package tech.belvizo.semester.chat.ui

import android.content.Context
import tech.belvizo.semester.utils.Utils

/** Waits while no interstitial is loaded, then shows it. */
internal suspend fun ChatScreenViewModel.showTutorAd(context: Context) {
    // The lambda re-reads uiState each time, so an ad loaded later ends the wait.
    Utils.waitHereIf { uiState.value.interstitialAd == null }

    showAd(context)
}
