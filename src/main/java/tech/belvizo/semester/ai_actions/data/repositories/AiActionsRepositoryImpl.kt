package tech.belvizo.semester.ai_actions.data.repositories

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

/**
 * Repository implementation for managing AI actions.
 *
 * Combines usage records (via [usageRepo]) with base Firestore actions
 * (via a shared FirestoreManager).
 *
 * This implementation:
 *  - Lazily creates a single [fsManager] instance shared across calls.
 *  - Fetches actions from:
 *     - usage records, in descending usage order
 *     - Firebase Firestore action definitions
 *  - Maintains an in-memory cache of actions to avoid redundant Firestore calls.
 *
 * @EXAMPLE
 * val repo =  AiActionsRepositoryImpl(usageRepository)
 * val actions = repo.getActions()
 *
 * @constructor Creates a new [AiActionsRepositoryImpl] using a given [AiActionUsageRepository]
 * for usage ordering.
 * @param usageRepo The repository tracking how often AI actions are used.
 *
 * @SIDEEFFECTS None during construction; Firestore only contacted when fetching actions.
 */
class AiActionsRepositoryImpl(private val usageRepo: AiActionUsageRepository) :
    AiActionsRepository {

    /**
     * Lazily instantiated shared [FirestoreManager].
     */
    private val fsManager: FirestoreManager by lazy { FirestoreManager() }

    /**
     * Locally cached list of AI actions. Acts as the in-memory model for repository queries.
     */
    private val actions: MutableList<AiAction> = mutableListOf()

    /**
     * Retrieves AI actions in usage priority order.
     *
     * This method:
     * 1. Fetches all action definitions from Firestore
     *    and sorts them by number of times used in descending order
     * 2. Loads usage records from [usageRepo], sorted by times used in descending order
     * 3. Matches usage records to full AI action objects
     * 4. Appends the remaining actions and stores the results in [actions]
     *
     * @RETURN A usage-ordered list of [AiAction] objects.
     *
     * @POSTCONDITION [actions] contains the ordered list of AiAction objects.
     *
     * @SIDEEFFECTS Performs asynchronous Firestore reads and updates [actions] list.
     */
    private suspend fun fetchActions(): List<AiAction> = withContext(Dispatchers.IO) {

        // The Firestore read and the usage read below run concurrently on the IO dispatcher;
        // neither waits for the other to start.
        val actionsTask = async {
            val orderBy = ""
            val query = fsManager.fireStore
                .collection(AiActionsCollection.path)
            // Limit and ordering only apply when a sort field is given
            (if (orderBy.isNotEmpty()) query.limit(35L).orderBy(orderBy, Query.Direction.ASCENDING) else query)
                .get()
                .await()
                ?.run { toObjects(AiAction::class.java) }
                ?.sortedByDescending { it.timesUsed }
                ?: emptyList()
        }
        val usageTask = async { usageRepo.getUsages() }
        val aiActions = actionsTask.await()
        // Usage order decides the front of the list, so records are ranked by their own timesUsed,
        // highest first.
        val usages = usageTask.await().sortedByDescending { it.timesUsed }

        // The list is built fresh and then replaces the cache in one step, so a repeated fetch
        // does not append actions a second time.
        val ordered = mutableListOf<AiAction>()
        // A usage record whose actionId matches no fetched action adds nothing.
        usages.forEach { usage ->
            val matched = aiActions.firstOrNull { it.id == usage.actionId }
            if (matched != null)
                ordered.add(matched)
        }
        // Actions not placed by a usage record follow, keeping their Firestore timesUsed order
        // from highest to lowest.
        aiActions.forEach { action -> if (!ordered.contains(action)) ordered.add(action) }
        synchronized(actions) {
            actions.clear()
            actions.addAll(ordered)
        }

        // This is a separate list, not the cache itself, so later rebuilds do not change it.
        ordered
    }

    /**
     * Retrieves a specific AI action by its ID.
     *
     * Returns:
     * - the locally cached action if present
     * - otherwise tries fetching it from Firestore.
     *
     * @EXAMPLE `getAction(id = "abc123")`
     *
     * @POSTCONDITION Returns the matching AiAction object, or null if not found.
     *
     * @SIDEEFFECTS Firestore read, plus possible in-memory caching.
     *
     * @ERROR Failures while reading the document are wrapped in a runCatching block.
     */
    override suspend fun getAction(id: String): AiAction? {
        // A cache hit returns without any Firestore read.
        return synchronized(actions) { actions.firstOrNull { it.id == id } } ?: run {
            val reference = fsManager.fireStore.document(AiActionsDocument(id).path)
            // Any read failure, including a missing document, becomes null and nothing is cached.
            // A fetched action is cached only once the full list is loaded, so getActions() still
            // fetches the full list while the cache is empty.
            runCatching {
                val doc = reference
                    .get()
                    .await()
                // toObject gives null for a missing document; throwing turns that into null
                // through getOrNull().
                doc.toObject(AiAction::class.java) ?: throw Exception("Document not found")
            }.getOrNull()?.also { synchronized(actions) { if (actions.isNotEmpty()) actions.add(it) } }
        }
    }

    /**
     * Returns all AI actions, using cache if available.
     *
     * @EXAMPLE `getActions().isEmpty()`
     *
     * @RETURN A list of AI actions (possibly empty).
     *
     * @SIDEEFFECTS Invokes [fetchActions] when no local cache exists.
     */
    override suspend fun getActions(): List<AiAction> {
        val cached = synchronized(actions) { actions.toList() }
        return when {
            // An empty cache triggers a fetch on every call, including when Firestore holds no
            // actions.
            cached.isEmpty() -> fetchActions()
            else -> cached
        }
    }

    /**
     * Returns AI actions filtered by a given page name.
     *
     * This performs a case-insensitive match on [AiAction.relevantPage].
     *
     * @EXAMPLE `getActions(page = "SYNCS")`
     *
     * @POSTCONDITION List contains only actions relevant to the requested page.
     *
     * @SIDEEFFECTS Fetches all actions if cache is empty.
     */
    override suspend fun getActions(page: String): List<AiAction> {
        // Both sides are lowercased, so "SYNCS" matches a relevantPage of "syncs".
        return getActions().filter { a -> a.relevantPage.lowercase() == page.lowercase() }
    }

    /**
     * Increments the number of times an AI action has been used.
     *
     * Updates:
     *  - The action’s `timesUsed` counter in the Firestore document.
     *  - The [usageRepo] usage tracker.
     *  - The local cache by refetching all actions.
     *
     * @EXAMPLE `incrementUsage("aSync_action123")`
     *
     * @SIDEEFFECTS Performs Firestore writes and triggers [fetchActions] again.
     */
    override suspend fun incrementUsage(id: String) {
        // The lookup fills the cache first when it is empty; an unknown id returns without any
        // write.
        if (getActions().none { it.id == id }) return
        // The stored count is incremented on the server, so concurrent uses are all counted.
        fsManager.updateDocument(
            AiActionsDocument(id),
            mapOf(AiAction::timesUsed.name to FieldValue.increment(1L))
        )
        usageRepo.incrementUsage(id)
        // The refetch rebuilds the cache so ordering reflects the updated counts.
        fetchActions()
    }
}
