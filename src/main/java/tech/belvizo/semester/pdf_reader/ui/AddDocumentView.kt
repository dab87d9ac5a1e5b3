/*
 * Records a view of a cloud document by pairing it with the viewing user and passing the record to
 * documentViewManager.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentView

suspend fun PdfScreenViewModel.addDocumentView(user: User, document: CloudDocument) {
    documentViewManager.add(
        DocumentView(
            document.id,
            user.id,
            user.name,
            document.name,
            user.profilePhoto,
            user.cohort
        )
    )
}
