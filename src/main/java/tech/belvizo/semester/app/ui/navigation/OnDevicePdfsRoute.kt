/*
 * Declares a serializable route whose path is the fixed string LocalPdfDocumentsPage, with no
 * argument placeholders.
 */
package tech.belvizo.semester.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object OnDevicePdfsRoute : Route("LocalPdfDocumentsPage") {
    operator fun invoke(id: String): String {
        return route.replace("{id}", id)
    }
}
