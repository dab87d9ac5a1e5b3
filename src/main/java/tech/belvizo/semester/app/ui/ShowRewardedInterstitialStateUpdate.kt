package tech.belvizo.semester.app.ui

/**
 * Clears only rewardedInterstitialAd and leaves all other state fields unchanged.
 */
fun showRewardedInterstitialStateUpdate(state: HomeScreenState): HomeScreenState {
    return state.copy(
        rewardedInterstitialAd = null
    )
}
