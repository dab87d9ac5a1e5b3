/*
 * Copies the state with the rewarded ad cleared, the same reset as the failure case.
 */
package tech.belvizo.semester.app.ui

fun HomeScreenState.clearRewardedAdStarted(): HomeScreenState {
    return copy(
        rewardedAd = null
    )
}
