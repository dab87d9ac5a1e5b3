/*
 * Holds the details for opening a document page and turns them into JSON text and back; decoding
 * skips keys the class lacks, and the default route is built from documentId and currentPage.
 */
package tech.belvizo.semester.document.data.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * route is fixed when the object is built, so copy() with a new documentId or currentPage keeps
 * the old route unless route is also passed.
 */
@Serializable
data class DocumentParams(
    val documentId: String = "",
    val currentPage: Int = 0,
    val documentTitle: String = "",
    val contentUri: String = "",
    val route: String = "PdfPage/${documentId}/${currentPage}",
) {
    fun serialize(): String = Json { ignoreUnknownKeys = true }.encodeToString(this)

    companion object {
        // An unknown key in jsonString is dropped, and a missing field takes its default value.
        fun deserialize(jsonString: String): DocumentParams =
            Json { ignoreUnknownKeys = true }.decodeFromString(jsonString)
    }
}
