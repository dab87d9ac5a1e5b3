package tech.belvizo.semester.document.data

import android.net.Uri
import kotlinx.serialization.Serializable

/**
 * The serializable form of a [LocalDocument]; the URI is kept as its string, for example to pass
 * the document to a worker as input data.
 */
@Serializable
data class LocalPdf(
    val name: String,
    val uri: String,
    val dateAdded: Long,
    val size: Long,
    val id: Long,
)

fun LocalPdf.toOnDevicePdf() = LocalDocument(
    displayName = name,
    localUri = Uri.parse(uri),
    dateAdded = dateAdded,
    size = size,
    id = id,
)
