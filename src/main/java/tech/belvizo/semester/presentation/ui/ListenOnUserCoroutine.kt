/*
 * Suspending wrapper that simply forwards to the view model's listenOnUser.
 */
package tech.belvizo.semester.presentation.ui

suspend fun PresentationViewModel.listenOnUserCoroutine() {
    listenOnUser()
}
