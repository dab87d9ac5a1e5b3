/*
 * Waits while UI state holds no interstitial, then calls showAd with the given context.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context
import tech.belvizo.semester.utils.Utils

suspend fun ChatScreenViewModel.showAdWhenReady(context: Context) {
    Utils.waitHereIf {
        uiState.value.interstitialAd == null
    }
    showAd(context)
}
