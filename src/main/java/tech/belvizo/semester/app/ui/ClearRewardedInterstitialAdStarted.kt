/*
 * Copies the state with the rewarded interstitial ad cleared, matching the failure reset.
 */
package tech.belvizo.semester.app.ui

fun HomeScreenState.clearRewardedInterstitialAdStarted(): HomeScreenState {
    return copy(
        rewardedInterstitialAd = null
    )
}
