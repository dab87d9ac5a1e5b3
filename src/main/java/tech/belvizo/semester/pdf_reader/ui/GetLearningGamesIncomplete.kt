/*
 * Treats learning games as incomplete when either the user or the title is empty.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.core.data.models.isEmpty

internal fun PdfScreenViewModel.isLearningGamesIncomplete(): Boolean {
    return uiState.value.user.isEmpty() || uiState.value.title.isEmpty()
}
