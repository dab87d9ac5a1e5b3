package tech.belvizo.semester.games.ui

/**
 * Initializes the event handling system for the learning game.
 *
 * This function delegates the event initialization to the [initializeEvents] function within the ViewModel.
 */
private fun LearningGameViewModel.initializeEventsOnStart() {
    // Unlike the other start steps, this one does not suspend.
    initializeEvents()
}
