/*
 * Non-suspending extension that simply delegates to the view model's
 * autoGenerateInteractionsAudio.
 */
package tech.belvizo.semester.presentation.ui

fun PresentationViewModel.autoGenerateInteractionsAudioCoroutine() {
    autoGenerateInteractionsAudio()
}
