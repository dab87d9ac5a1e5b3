/*
 * Returns the repository's PDF documents as a list with any null entries dropped.
 */
package tech.belvizo.semester.document.domain.usecases

import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository

class LocalDocumentsManager(private val repository: LocalDocumentsRepository) {
    /**
     * The default limit of -1 is passed through unchanged, and the result can be shorter than
     * limit.
     */
    fun getPdfFiles(limit: Int = -1): List<LocalDocument> =
        repository.getAllPdfs(limit).filterNotNull()
}
