/*
 * Returns a copy of the state with the rewarded interstitial ad set to null.
 */
package tech.belvizo.semester.app.ui

fun HomeScreenState.clearRewardedInterstitialAdFailed(): HomeScreenState {
    return copy(
        rewardedInterstitialAd = null
    )
}
