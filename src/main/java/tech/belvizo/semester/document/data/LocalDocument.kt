package tech.belvizo.semester.document.data

import android.net.Uri
import tech.belvizo.semester.app.ui.navigation.PdfPageRoute
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.utils.urlEncode

/**
 * A PDF on this device, as read from MediaStore or the Storage Access Framework.
 *
 * @property dateAdded when the file was added, in epoch milliseconds.
 * @property id the MediaStore id; -1 or a hash of the URI when the document was not read from
 * MediaStore.
 */
data class LocalDocument(
    val displayName: String,
    val localUri: Uri,
    val dateAdded: Long,
    val size: Long,
    val id: Long,
) {
    val name: String get() = displayName

    val contentUri: Uri get() = localUri

    companion object {
        /**
         * The reader route for a picked file: its URI, encoded into one path segment, is the
         * document id, opened at the first page.
         */
        fun makeRoute(uri: Uri): String = PdfPageRoute(uri.toString().urlEncode().orEmpty())
    }
}

/**
 * The reader route for this document, by its id, opened at the first page.
 */
val LocalDocument.route: String get() = PdfPageRoute(id.toString())

val LocalDocument.params: DocumentParams
    get() = DocumentParams(
        documentId = id.toString(),
        documentTitle = name,
        contentUri = contentUri.toString(),
    )

/**
 * The content URI encoded for use inside a route or a URL.
 */
val LocalDocument.uriEncoded: String get() = contentUri.toString().urlEncode().orEmpty()

fun LocalDocument.toLocalPdf() = LocalPdf(
    name = name,
    uri = contentUri.toString(),
    dateAdded = dateAdded,
    size = size,
    id = id,
)
