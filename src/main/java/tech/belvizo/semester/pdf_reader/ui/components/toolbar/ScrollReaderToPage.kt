/*
 * Delegates to the reader state's scrollToPage and suspends until that call returns.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState

internal suspend fun scrollReaderToPage(readerState: VerticalPdfReaderState, page: Int) = readerState.scrollToPage(page)
