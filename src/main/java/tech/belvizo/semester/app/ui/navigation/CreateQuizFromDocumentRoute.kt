/*
 * Builds the path for making a quiz from a document by filling five path placeholders in order.
 * Every value is placed in its own slash-separated segment, so a raw slash would split a segment.
 */
package tech.belvizo.semester.app.ui.navigation

import android.net.Uri
import tech.belvizo.semester.utils.urlEncode

data object CreateQuizFromDocumentRoute :
    Route("CreateQuizFromDocument/{gameId}/{documentId}/{currentPage}/{documentTitle}/{contentUri}") {
    operator fun invoke(
        gameId: String,
        documentId: String,
        currentPage: Int,
        documentTitle: String,
        contentUri: String
    ): String {
        // gameId and documentId go in unencoded, so they must not contain slashes. currentPage 3
        // becomes "3". The title is escaped with Uri.encode. A null from urlEncode leaves an empty
        // contentUri segment.
        return route
            .replace("{gameId}", gameId)
            .replace("{documentId}", documentId)
            .replace("{currentPage}", currentPage.toString())
            .replace("{documentTitle}", Uri.encode(documentTitle))
            .replace("{contentUri}", urlEncode(contentUri) ?: "")
    }
}
