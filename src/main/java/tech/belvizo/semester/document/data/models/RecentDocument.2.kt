/*
 * Extension properties that convert a RecentDocument into a CloudDocument, into DocumentParams for
 * reopening it, or into a navigation route string. Each property builds a new object from the
 * document's id, title and last page on every read.
 */
package tech.belvizo.semester.document.data.models

import tech.belvizo.semester.app.ui.navigation.PdfPageRoute

val RecentDocument.cloudDocument
    get() = CloudDocument(
        id = id,
        downloadLink = downloadLink,
        name = title,
        courseUnitCode = courseUnitCode
    )

val RecentDocument.documentParams
    get() = with(this) {
        DocumentParams(
            documentId = id,
            currentPage = lastPage,
            documentTitle = title
        )
    }

/**
 * Fills the PdfPageRoute pattern's {id} and {pageNumber} placeholders. For example, id "a1" with
 * lastPage 3 puts "a1" and "3" in their places, and any placeholder absent from the pattern is
 * left as is.
 */
val RecentDocument.route
    get() = with(this) {
        PdfPageRoute.route
            .replace("{id}", id)
            .replace("{pageNumber}", lastPage.toString())
    }
