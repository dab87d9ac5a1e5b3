/*
 * Copies the state with the given rewarded interstitial ad, and passing null clears the slot.
 */
package tech.belvizo.semester.app.ui

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

fun HomeScreenState.withRewardedInterstitialAd(
    rewardedInterstitialAd: RewardedInterstitialAd?
): HomeScreenState {
    return copy(
        rewardedInterstitialAd = rewardedInterstitialAd
    )
}
