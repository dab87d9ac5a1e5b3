/*
 * Reports whether the user in the view model's private UI state is empty.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.core.data.models.isEmpty

private fun PdfScreenViewModel.fetchDocumentUserEmpty(): Boolean {
    return mUiState.value.user.isEmpty()
}
