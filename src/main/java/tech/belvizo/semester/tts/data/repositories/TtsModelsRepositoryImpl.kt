/*
 * Keeps an in-memory cache of text-to-speech models read from a Firestore collection. getModels
 * loads the whole collection only when the cache is empty, and getModel reads a single document
 * when an id is not cached. incrementUsage reads through getModel and swaps the cached entry for a
 * copy whose counter is one higher. It then writes that counter back to the model's document. All
 * three methods read and change the same ttsModels list.
 */
package tech.belvizo.semester.tts.data.repositories

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository

class TtsModelsRepositoryImpl : TtsModelsRepository {
    object TtsModelsCollection : FireStoreCollection("ttsModels")
    class TtsModelDocument(id: String) : FireStoreDocument("ttsModels/$id")

    private val fsManager: FirestoreManager by lazy { FirestoreManager() }
    private val ttsModels: MutableList<TtsModel> = mutableListOf()

    private suspend fun fetchModels(): List<TtsModel> {
        val orderBy = ""
        val query = fsManager.fireStore.collection(TtsModelsCollection.path)
        val snapshot: QuerySnapshot? = try {
            (
                if (orderBy.isNotEmpty()) query.limit(35L).orderBy(orderBy, Query.Direction.ASCENDING) else query
            ).get().await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops here instead of being
            // treated as a failed fetch.
            throw e
        } catch (e: Exception) {
            // Any other error becomes null, which turns into a failure result and then an empty
            // list.
            null
        }

        val result = if (snapshot != null) {
            Result.success(snapshot.toObjects(TtsModel::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch users"))
        }

        // A failed fetch yields an empty list
        val models = result.getOrDefault(emptyList())

        // Models are appended to the cache, so the next call to getModels returns this list
        // without a network call.
        ttsModels.addAll(models)

        return models
    }

    override suspend fun getModel(id: String): TtsModel? {
        val cachedModel = ttsModels.firstOrNull { it.id == id }

        if (cachedModel != null) {
            return cachedModel
        }

        val reference = fsManager.fireStore.document(TtsModelDocument(id).path)

        // A missing document or a failed read both give null, and only models that were found are
        // cached.
        return runCatching {
            reference.get().await().toObject(TtsModel::class.java)
                ?: throw Exception("Document not found")
        }.getOrNull()?.also {
            ttsModels.add(it)
        }
    }

    /**
     * Any cached entry, including one added only by getModel, makes this return the cache instead
     * of fetching.
     */
    override suspend fun getModels(): List<TtsModel> =
        if (ttsModels.isEmpty()) fetchModels() else ttsModels

    override suspend fun incrementUsage(id: String) {
        val oldModel = getModel(id) ?: return

        // Removing before adding keeps one entry per id; the updated entry ends up at the end of
        // the list.
        ttsModels.remove(oldModel)

        val newModel = oldModel.copy(
            timesUsed = oldModel.timesUsed + 1
        )

        ttsModels.add(newModel)

        // Only the new count is sent, for example 5 when the cached value was 4.
        fsManager.updateDocument(
            TtsModelDocument(id),
            mapOf("timesUsed" to newModel.timesUsed)
        )
    }
}
