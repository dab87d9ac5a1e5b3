package tech.belvizo.semester.ai_actions.data.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.belvizo.semester.ai_actions.domain.models.AiActionUsage
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.utils.Utils

/**
 * Implementation of the AiActionUsageRepository interface.
 * This class interacts with Firestore to manage AI action usages.
 *
 * Firestore schema: /aiActionUsage/{id}
 *
 * The class uses a local cache to store the usages and fetch them from Firestore when needed.
 */
class AiActionUsageRepositoryImpl : AiActionUsageRepository {
    /**
     * Keyed by usage id inside the same collection that AiActionUsagesCollection names.
     */
    class AiActionUsageDocument(id: String) :
        FireStoreDocument(path = "aiActionUsage/$id")

    object AiActionUsagesCollection : FireStoreCollection("aiActionUsage")

    private val fsManager: FirestoreManager by lazy {
        FirestoreManager()
    }
    private val auth by lazy {
        FirebaseAuth.getInstance()
    }

    private val actionUsages = mutableListOf<AiActionUsage>()

    /**
     * Fetches the usages from Firestore.
     *
     * @return a list of AiActionUsage objects.
     */
    private suspend fun fetchUsages() = withContext(Dispatchers.IO) {

        Utils.waitHereIf { auth.currentUser == null }
        // With no signed-in user, the current cache is returned unchanged.
        val currentUser = auth.currentUser ?: return@withContext actionUsages

        val where: Map<String, Any> = mapOf("userId" to currentUser.uid)
        val orderBy = ""
        val direction = Query.Direction.ASCENDING

        val collectionRef = fsManager.fireStore.collection(AiActionUsagesCollection.path)
        var query: Query? = null
        for ((key, value) in where) {
            // The first pair starts the query from the collection; later pairs chain onto it.
            query = query?.whereEqualTo(key, value) ?: collectionRef.whereEqualTo(key, value)
        }
        // Limit and ordering are only applied when an order field is given
        if (orderBy.isNotEmpty()) {
            query = query?.limit(35)?.orderBy(orderBy, direction)
        }
        val snapshot: QuerySnapshot? = query?.get()?.await()

        val result = if (snapshot != null) {
            Result.success(snapshot.toObjects(AiActionUsage::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch $collectionRef"))
        }

        // On failure the cache is emptied, so the next getUsages call fetches again.
        val usages = result.getOrDefault(emptyList()).also {
            actionUsages.clear()
            actionUsages.addAll(it)
        }

        return@withContext usages
    }

    /**
     * Adds a usage to the repository.
     *
     * @param usage The AiActionUsage object to add.
     */
    override suspend fun addUsage(usage: AiActionUsage) {
        fsManager.addDocument(
            AiActionUsageDocument(usage.id),
            usage
        )
    }

    /**
     * Retrieves all usages from the repository.
     * If the local cache is empty, fetches them from Firestore.
     *
     * @return a list of AiActionUsage objects.
     */
    override suspend fun getUsages(): List<AiActionUsage> {
        // An empty cache also means no usages exist, so such a user triggers a Firestore read on
        // every call.
        return if (actionUsages.isEmpty()) {
            fetchUsages()
        } else {
            actionUsages
        }
    }

    /**
     * Increments the usage count of a specific AI action.
     * If the usage is not found in the local cache,
     * it creates a new usage entry.
     * If the usage is found, it updates its times used count.
     * Afterwards the usages are fetched again.
     *
     * @param actionId the ID of the AI action to increment.
     */
    override suspend fun incrementUsage(actionId: String) {
        // Only the local cache is searched; an action missing from it gets a new document with
        // timesUsed 1.
        val usage = actionUsages.find { it.actionId == actionId }
        if (usage == null)
            addUsage(
                AiActionUsage(
                    actionId = actionId,
                    userId = auth.currentUser?.uid ?: "",
                    timesUsed = 1
                )
            )
        else {
            // The new count is derived from the cached value, e.g. a cached 4 writes 5.
            fsManager.updateDocument(
                AiActionUsageDocument(usage.id),
                mapOf(
                    "timesUsed" to (usage.timesUsed + 1)
                )
            )
        }
        // Refetches so the cache holds the new document or the updated count.
        fetchUsages()
    }
}
