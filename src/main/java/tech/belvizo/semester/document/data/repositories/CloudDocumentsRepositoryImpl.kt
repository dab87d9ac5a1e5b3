/*
 * Provides a Firestore repository for CloudDocument records in the notes collection. Generic
 * AppRepository operations are delegated to an AppRepositoryFirestoreImpl bound to NotesCollection
 * and the CloudDocument type. The hash lookup is the only member written here, and it queries that
 * same collection through its own FirestoreManager.
 */
package tech.belvizo.semester.document.data.repositories

import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

class CloudDocumentsRepositoryImpl : CloudDocumentsRepository, AppRepository<CloudDocument> by AppRepositoryFirestoreImpl(
    collection = NotesCollection, type = CloudDocument::class
) {
    /**
     * Lazy, so the FirestoreManager is created only when getNotesByHash first runs.
     */
    private val fsManager by lazy {
        FirestoreManager()
    }

    override suspend fun getNotesByHash(hash: String): Result<List<CloudDocument>> {
        val collection = fsManager.fireStore.collection(NotesCollection.path)
        // Several documents may share a contentHash, and no match yields an empty successful list;
        // a failed query is returned as a failure.
        val documents = try {
            collection.whereEqualTo("contentHash", hash).get().await()
        } catch (e: Exception) {
            return Result.failure(e)
        }

        // If the snapshot is null, the call fails with a message that includes the collection
        // reference.
        return if (documents != null) {
            Result.success(documents.toObjects(CloudDocument::class.java))
        } else Result.failure(Throwable("Failed to fetch $collection"))
    }
}
