/*
 * Opens a document in the reader: the id "0000" takes the onboarding PDF path, and any other id
 * first waits for a user in the view model state, then loads in a child coroutine while scrolling
 * on the main dispatcher.
 */
package tech.belvizo.semester.pdf_reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.utils.Utils

suspend fun CoroutineScope.loadPdfFromFirestore(
    model: PdfScreenViewModel,
    id: String,
    pageNumber: Int,
) {
    if (id == "0000") {
        model.getOnboardingPDF()
        return
    }
    Utils.waitHereIf { model.mUiState.value.user.isEmpty() }
    // If the user is still empty after the wait, the state gets an error, loading stops, and
    // nothing is launched.
    if (model.mUiState.value.user.isEmpty()) {
        model.updateState { withUserNotFoundError(it) }
        return
    }
    launch { launchPdfLoads(model, id) }
    // pageNumber is the 1-based page a recent document was left on; the scroll takes its index.
    if (pageNumber > 0) withContext(Dispatchers.Main) { model.scrollReaderToPage(pageNumber - 1) }
}

private fun withUserNotFoundError(state: PdfViewUiState) =
    state.copy(error = "User not found", isLoading = false)
