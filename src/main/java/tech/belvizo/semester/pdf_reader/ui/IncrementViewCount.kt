/*
 * Writes the document's view count plus one under the "viewCount" field, using the copy passed in.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.document.data.models.CloudDocument

suspend fun PdfScreenViewModel.incrementViewCount(document: CloudDocument) {
    // The new value comes from the given object's viewCount, with no fresh read, so a copy holding
    // 41 writes 42.
    cloudDocumentsManager.update(document.id, mapOf("viewCount" to ((document.viewCount + 1L))))
}
