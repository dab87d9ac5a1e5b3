package tech.belvizo.semester.app.ui

/**
 * Clears only appError and leaves all other state fields unchanged.
 */
fun showRewardedInterstitialStateUpdate(state: HomeScreenState): HomeScreenState {
    return state.copy(
        appError = null
    )
}
