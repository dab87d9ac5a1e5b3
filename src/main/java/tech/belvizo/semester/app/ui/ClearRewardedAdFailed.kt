/*
 * Returns a copy of the state whose rewarded ad is null.
 */
package tech.belvizo.semester.app.ui

fun HomeScreenState.clearRewardedAdFailed(): HomeScreenState {
    return copy(
        rewardedAd = null
    )
}
