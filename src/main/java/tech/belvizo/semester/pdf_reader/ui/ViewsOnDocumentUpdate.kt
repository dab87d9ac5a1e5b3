/*
 * Puts the given document views into the view model's UI state through updateState.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.document.data.models.DocumentView

internal class ViewsOnDocumentUpdate(
    private val model: PdfScreenViewModel,
) {
    companion object {
        /**
         * This is a pure state transform that replaces the list instead of merging it, so passing
         * an empty list leaves documentViews empty.
         */
        fun withViews(
            list: List<DocumentView>,
            state: PdfViewUiState,
        ): PdfViewUiState {
            return state.copy(
                documentViews = list,
            )
        }
    }

    suspend operator fun invoke(list: List<DocumentView>) {
        model.updateState {
            withViews(
                list,
                it,
            )
        }
    }
}
