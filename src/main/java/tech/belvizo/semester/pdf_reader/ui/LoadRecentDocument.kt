/*
 * Turns the state's cloud document into a recent-notes entry once its id is filled in, then logs
 * the view and stores the entry in two child coroutines while loading is cleared at once.
 */
package tech.belvizo.semester.pdf_reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.document.toRecentNotes
import tech.belvizo.semester.utils.Utils

suspend fun CoroutineScope.loadRecentDocument(
    model: PdfScreenViewModel,
) {
    Utils.waitHereIf(checks = 10) { model.mUiState.value.cloudDocument.id.isEmpty() }
    val document = model.mUiState.value.cloudDocument.toRecentNotes()
    launch { model.addDocumentView(model.mUiState.value.user, model.mUiState.value.cloudDocument) }
    launch { model.recentNotesManager.create(document) }
    model.updateState {
        it.copy(recent = document, isLoading = false)
    }
}
