package tech.belvizo.semester.pdf_reader.domain.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a PDF for the reader comes from. Parcelable, so a reader state can be saved with it.
 */
sealed class ResourceType : Parcelable {

    /** A file on this device, opened through the content resolver. */
    @Parcelize
    data class Local(val uri: Uri) : ResourceType()

    /** A file downloaded from [url], sending [headers] with the request. */
    @Parcelize
    data class Remote(val url: String, val headers: Map<String, String> = emptyMap()) : ResourceType()

    /** A whole file given as Base64 text. */
    @Parcelize
    data class Base64(val file: String) : ResourceType()
}
