/*
 * Extends the generic AppRepository over CloudDocument with one extra lookup returning documents
 * by hash.
 */
package tech.belvizo.semester.document.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.CloudDocument

interface CloudDocumentsRepository : AppRepository<CloudDocument> {

    suspend fun getNotesByHash(hash: String): Result<List<CloudDocument>>
}
