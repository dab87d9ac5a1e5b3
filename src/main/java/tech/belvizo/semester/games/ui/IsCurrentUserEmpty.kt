package tech.belvizo.semester.games.ui

import tech.belvizo.semester.core.data.models.isEmpty

/**
 * Checks if the currently logged-in user is empty
 *
 * @return `true` if the logged-in user is empty, `false` otherwise.
 */
private fun LearningGameViewModel.isCurrentUserEmpty(): Boolean {
    // Reads the current state snapshot only; a later user update is not seen.
    return mUiState.value.user.isEmpty()
}
