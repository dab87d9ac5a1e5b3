/*
 * Scrolls the reader to a page index; does nothing while no reader state exists.
 */
package tech.belvizo.semester.pdf_reader.ui

suspend fun scrollRecentDocumentToPage(
    model: PdfScreenViewModel,
    pageNumber: Int,
) = model.mUiState.value.readerState?.scrollToPage(pageNumber)
