package tech.belvizo.semester.games.ui

/**
 * Loads the current user into the UI state.
 *
 * This function retrieves the current user from the [userManager] and updates the `user` field within the [LearningGameViewModel]'s state.
 *
 */
private suspend fun LearningGameViewModel.loadUserIntoState() {
    // Suspends until the user is fetched, and only then replaces it in state.
    val user = userManager.getUser()
    updateState { copy(user = user) }
}
