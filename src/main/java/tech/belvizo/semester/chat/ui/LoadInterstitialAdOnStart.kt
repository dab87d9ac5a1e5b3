/*
 * Starts the interstitial load; it is a plain call, but fetchDataOnStart still launches it.
 */
package tech.belvizo.semester.chat.ui

internal fun ChatScreenViewModel.loadInterstitialAdOnStart() {
    this.loadInterstitialAd()
}
