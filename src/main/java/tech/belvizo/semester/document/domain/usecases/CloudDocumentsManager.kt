/*
 * Combines a CloudDocumentsRepository for document queries with a FirebaseStorageManager for note
 * uploads. Generic AppRepository operations are delegated directly to the repository through
 * Kotlin's by delegation. The added methods either forward equality or hash queries to the
 * repository, returning Result lists, or stream an upload into a storage path under "Notes/" as a
 * Flow of DownloadState.
 */
package tech.belvizo.semester.document.domain.usecases

import android.net.Uri
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository
import tech.belvizo.semester.firebase.storage.DownloadState
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.firebase.storage.StoragePath

class CloudDocumentsManager(
    private val repository: CloudDocumentsRepository,
    private val storageManager: FirebaseStorageManager
) : AppRepository<CloudDocument> by repository {

    /**
     * The filter key is the property's name, so courseUnitId "cu1" becomes {"courseUnitId":
     * "cu1"}; renaming the property changes the queried field.
     */
    suspend fun getAllDocuments(courseUnitId: String): Result<List<CloudDocument>> {
        return repository.getItemsWhereEquals(mapOf(CloudDocument::courseUnitId.name to courseUnitId))
    }

    /**
     * The upload target comes from NotesStorageBucket, so notesId "abc" is stored at "Notes/abc".
     */
    internal fun uploadNotesStreaming(uri: Uri, notesId: String): Flow<DownloadState> {
        return storageManager.uploadFileStreaming(uri, NotesStorageBucket(notesId))
    }

    suspend fun getNotesByHash(hash: String): Result<List<CloudDocument>> {
        return repository.getNotesByHash(hash)
    }

    /**
     * Filters pass through unchanged, each entry acting as a field-equals-value condition.
     */
    suspend fun getNotesWhereEquals(
        filters: Map<String, Any>
    ): Result<List<CloudDocument>> {
        return repository.getItemsWhereEquals(filters)
    }

    /**
     * Joins "Notes/" with the id to form the storage path.
     */
    internal data class NotesStorageBucket(val id: String) : StoragePath("Notes/${id}")

}
