/*
 * Suspending wrapper that simply forwards to the view model's getLearningGames.
 */
package tech.belvizo.semester.presentation.ui

suspend fun PresentationViewModel.learningGamesCoroutine() {
    getLearningGames()
}
