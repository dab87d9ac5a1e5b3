package tech.belvizo.semester.app.ui

import O6.a_2

/**
 * Passing null is equivalent to the clear functions for this field.
 */
fun HomeScreenState.withRewardedInterstitialAd(
    rewardedInterstitialAd: a_2?
): HomeScreenState {
    return copy(
        rewardedInterstitialAd = rewardedInterstitialAd
    )
}
