/*
 * Reports whether the UI state's learning-game list is empty; replay polls it.
 */
package tech.belvizo.semester.games.ui

internal suspend fun LearningGameViewModel.isReplayLearningGamesEmpty(): Boolean {
    return mUiState.value.learningGames.isEmpty()
}
