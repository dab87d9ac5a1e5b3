/*
 * Produces a copy of the PDF screen state with displaySearchAction turned off and every other
 * field kept as is.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState

suspend fun PdfViewUiState.Companion.ShowUiPdfScreen.resetShareScreen(): PdfViewUiState.Companion.ShowUiPdfScreen {
    return copy(
        displaySearchAction = false,
    )
}
