/*
 * Opens a PDF for the reader screen by choosing a source from the id and uri and calling the
 * matching view model loader. A document the reader state already marks as loaded ends the call
 * early. Otherwise the page route is set first, then the call either records a not-found error or
 * loads from disk or Firestore and initializes events.
 */
package tech.belvizo.semester.pdf_reader.ui

import android.net.Uri

internal class PdfDocumentOpener(
    private val model: PdfScreenViewModel,
    private val id: String,
    private val uri: Uri?,
    private val pageNumber: Int,
) {

    companion object {
        private fun pdfPageState(
            id: String,
            state: PdfViewUiState,
        ): PdfViewUiState {
            return state.copy(
                appDestination = "PdfPage/$id",
                pdfViewerActive = true,
            )
        }

        private fun documentNotFoundState(
            state: PdfViewUiState,
        ): PdfViewUiState {
            return state.copy(
                error = "Document Not found",
                pdfViewerActive = false,
            )
        }
    }

    suspend operator fun invoke() {
        val readerState = model.mUiState.value.readerState
        // Skip re-load if document already opened and loaded
        if (readerState?.isLoaded == true) {
            return
        }
        // This runs before the source check, so a not-found result still sits on the "PdfPage/"
        // route, with the viewer then switched off.
        model.updateState { pdfPageState(id, it) }
        when {
            id.isEmpty() && uri == null -> model.updateState { documentNotFoundState(it) }

            else -> {
                val mediaStoreId = id.toLongOrNull()
                val isUri = id.startsWith("content") || id.startsWith("file") || id.startsWith("//")

                // Order matters here. A non-null uri always wins. "0000" is tested before numeric
                // parsing because it parses to 0 and would otherwise go to disk. A numeric id such
                // as "42" loads disk document 42. Content, file and "//" strings are parsed as
                // uris, and anything else goes to Firestore.
                when {
                    uri != null -> model.getPdfFromDisk(uri, isFromUri = true)
                    id == "0000" -> model.getPdfFromFirestore(id, pageNumber)
                    mediaStoreId != null -> model.getPdfFromDisk(docId = mediaStoreId)
                    isUri -> model.getPdfFromDisk(Uri.parse(id))
                    else -> model.getPdfFromFirestore(id, pageNumber)
                }

                model.initializeEvents()
            }
        }
    }
}
