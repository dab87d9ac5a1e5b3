/*
 * PDF page route; invoke fills the id and always sets pageNumber to 0, so invoke("d7") gives
 * "PdfPage/d7/0".
 */
package tech.belvizo.semester.app.ui.navigation

data object PdfPageRoute : Route("PdfPage/{id}/{pageNumber}") {
    operator fun invoke(id: String): String {
        return route
            .replace("{id}", id)
            .replace("{pageNumber}", "0")
    }
}
