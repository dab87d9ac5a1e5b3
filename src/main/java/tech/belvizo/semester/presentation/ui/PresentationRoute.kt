package tech.belvizo.semester.presentation.ui

import android.net.Uri
import tech.belvizo.semester.app.ui.navigation.Route
import tech.belvizo.semester.utils.urlEncode

data object PresentationRoute : Route("Presentation/{type}/{documentId}/{currentPage}/{documentTitle}/{contentUri}"){
    /**
     * documentTitle and contentUri are URL-encoded, so their slashes stay inside one path segment; a null encoding
     * leaves that segment empty.
     */
    operator fun invoke(
        type: String,
        documentId: String,
        currentPage: Int,
        documentTitle: String,
        contentUri: String
    ) = route.replace("{type}", type)
        .replace("{documentId}", documentId)
        .replace("{currentPage}", currentPage.toString())
        .replace("{documentTitle}", Uri.encode(documentTitle))
        .replace("{contentUri}", contentUri.urlEncode().orEmpty())
}
