/*
 * Copies a PDF screen state with isSending set true, leaving other fields unchanged.
 */
package tech.belvizo.semester.pdf_reader.ui

private fun sendMessageTransform(
    screen: PdfViewUiState.Companion.ShowUiPdfScreen
) = screen.copy(isSending = true)
