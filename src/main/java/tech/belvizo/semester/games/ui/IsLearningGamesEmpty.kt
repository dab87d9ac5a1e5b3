/*
 * Reports whether the current UI state holds no learning games.
 */
package tech.belvizo.semester.games.ui

internal suspend fun LearningGameViewModel.isLearningGamesEmpty(): Boolean {
    return mUiState.value.learningGames.isEmpty()
}
