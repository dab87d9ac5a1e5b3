/*
 * Returns a copy of the given PDF screen state with isShareable set to true.
 */
package tech.belvizo.semester.pdf_reader.ui

suspend fun shareabilityCheck(screen: PdfViewUiState.Companion.ShowUiPdfScreen) = screen.copy(
  isShareable = true
)
