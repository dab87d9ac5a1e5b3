package tech.belvizo.semester.app.ui

import N6.c_2

/**
 * Passing null gives the same state as either clear function.
 */
fun HomeScreenState.withRewardedAd(
    rewardedAd: c_2?
): HomeScreenState {
    return copy(
        rewardedAd = rewardedAd
    )
}
