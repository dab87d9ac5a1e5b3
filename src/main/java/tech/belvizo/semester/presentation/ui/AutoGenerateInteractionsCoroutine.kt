package tech.belvizo.semester.presentation.ui

/**
 * Non-suspending pass-through; all behaviour lives in autoGenerateInteractions.
 */
fun PresentationViewModel.autoGenerateInteractionsCoroutine() {
    autoGenerateInteractions()
}
