/*
 * Reports whether the user held in the private UI state is empty.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.core.data.models.isEmpty

private fun PdfScreenViewModel.getPdfFromFirestoreUserEmpty(): Boolean {
    return mUiState.value.user.isEmpty()
}
