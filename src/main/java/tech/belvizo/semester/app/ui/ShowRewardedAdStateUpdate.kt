package tech.belvizo.semester.app.ui

/**
 * Clears only rewardedAd to null and keeps every other field.
 */
fun showRewardedAdStateUpdate(state: HomeScreenState): HomeScreenState {
    return state.copy(
        rewardedAd = null
    )
}
