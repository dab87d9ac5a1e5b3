/*
 * Reports whether the current UI state holds no page interactions.
 */
package tech.belvizo.semester.presentation.ui

internal fun PresentationViewModel.hasNoPageInteractions() =
    uiState.value.pageInteractions.isEmpty()
