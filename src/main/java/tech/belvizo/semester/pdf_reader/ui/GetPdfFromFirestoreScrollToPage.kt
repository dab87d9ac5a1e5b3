/*
 * Scrolls the current reader to a page, doing nothing while readerState is null.
 */
package tech.belvizo.semester.pdf_reader.ui

internal suspend fun PdfScreenViewModel.scrollReaderToPage(pageNumber: Int) {
    mUiState.value.readerState?.scrollToPage(pageNumber)
}
