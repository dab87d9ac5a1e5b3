/*
 * Suspending wrapper that simply forwards to the view model's initializeEvents.
 */
package tech.belvizo.semester.presentation.ui

suspend fun PresentationViewModel.initializeEventsCoroutine() {
    initializeEvents()
}
