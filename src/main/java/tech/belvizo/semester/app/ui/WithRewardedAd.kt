/*
 * Copies the state with the given rewarded ad, and passing null clears it.
 */
package tech.belvizo.semester.app.ui

import com.google.android.gms.ads.rewarded.RewardedAd

fun HomeScreenState.withRewardedAd(
    rewardedAd: RewardedAd?
): HomeScreenState {
    return copy(
        rewardedAd = rewardedAd
    )
}
