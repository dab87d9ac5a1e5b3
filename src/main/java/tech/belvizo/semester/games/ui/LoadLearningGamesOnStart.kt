package tech.belvizo.semester.games.ui

/**
 * Retrieves the list of available learning games upon ViewModel initialization.
 *
 * This function uses the [getLearningGames] function to fetch and update the list of learning games.
 */
private suspend fun LearningGameViewModel.loadLearningGamesOnStart() {
    // Suspends the caller until getLearningGames returns.
    getLearningGames()
}
