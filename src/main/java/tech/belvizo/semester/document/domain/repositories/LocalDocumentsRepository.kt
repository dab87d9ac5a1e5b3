/*
 * Reads PDFs as LocalDocument values by id, by URI, from a directory, or as a capped list; the two
 * URI-based lookups declare UnsupportedEncodingException.
 */
package tech.belvizo.semester.document.domain.repositories

import android.net.Uri
import java.io.UnsupportedEncodingException
import tech.belvizo.semester.document.data.LocalDocument

interface LocalDocumentsRepository {
    /**
     * Elements of this list may be null, unlike the list returned by getPdfsInDirectory.
     */
    fun getAllPdfs(limit: Int): List<LocalDocument?>
    @Throws(UnsupportedEncodingException::class)
    fun getPdfByUri(uri: Uri): LocalDocument?
    fun getPdfById(id: Long): LocalDocument?
    @Throws(UnsupportedEncodingException::class)
    fun getPdfsInDirectory(uri: Uri): List<LocalDocument>
}
