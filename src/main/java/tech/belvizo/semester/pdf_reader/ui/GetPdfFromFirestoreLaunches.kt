/*
 * Starts four independent loads for a document as sibling coroutines in the given scope, so they
 * run concurrently and none waits for another.
 */
package tech.belvizo.semester.pdf_reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchPdfLoads(model: PdfScreenViewModel, id: String) {
    launch { model.fetchDocument(id) }
    launch { model.getViewsOnDocument(id) }
    launch { model.getDocumentChatSessions() }
    launch { model.getRecentDocument(id) }
}
