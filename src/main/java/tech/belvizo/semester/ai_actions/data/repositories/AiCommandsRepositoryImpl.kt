/*
 * Reads AI command records from one Firestore collection and turns each document into an
 * AICommand, returning the outcome as a Result. Every method builds a query or document reference
 * through a lazily created FirestoreManager and suspends on the Firestore task with await. Thrown
 * errors become Result.failure instead of propagating. The list methods differ only in their
 * equality filter: none, relevantPage equal to the page's name, or isPersona equal to true.
 */
package tech.belvizo.semester.ai_actions.data.repositories

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.ai_actions.RelevantPage
import tech.belvizo.semester.ai_actions.data.models.AICommand
import tech.belvizo.semester.ai_actions.domain.repositories.AiCommandsRepository
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

class AiCommandsRepositoryImpl : AiCommandsRepository {
    /**
     * Created on the first call and then reused by every method of this instance.
     */
    private val fsManager by lazy { FirestoreManager() }

    override suspend fun getAllCommands(): Result<List<AICommand>> {
        val orderBy = ""
        val direction = Query.Direction.ASCENDING
        val query: Query = fsManager.fireStore.collection(AiCommandsCollection.path)
        // Limit and ordering only apply when a field to order by is given
        val res = try {
            (if (orderBy.isNotEmpty()) query.limit(35L).orderBy(orderBy, direction) else query)
                .get().await()
        } catch (e: Throwable) {
            // The return inside the catch exits the whole function, so res below is only a
            // snapshot the fetch actually returned.
            return Result.failure(e)
        }

        return if (res != null) {
            // toObjects maps the documents in snapshot order; an empty collection gives success
            // with an empty list, not a failure.
            Result.success(res.toObjects(AICommand::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch users"))
        }
    }

    override suspend fun getCommandById(id: String): Result<AICommand> {
        val document: FireStoreDocument = AiCommandsDocument(id)
        val reference = fsManager.fireStore.document(document.path)
        return try {
            val res = reference.get().await()
            // toObject gives null when the document does not exist, and the elvis throw routes
            // that case through the catch into a failure.
            val command = res.toObject(AICommand::class.java)
                ?: throw Exception("Document not found")
            Result.success(command)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getCommandsForPage(page: RelevantPage): Result<List<AICommand>> {
        val conditions = mapOf("relevantPage" to page.name)
        val orderBy = ""
        val direction = Query.Direction.ASCENDING
        val query = fsManager.fireStore.collection(AiCommandsCollection.path)
        var filtered: Query? = null
        for ((key, value) in conditions) {
            // The first condition starts from the collection query and later ones chain onto the
            // previous filter, so several entries combine as AND.
            filtered = filtered?.whereEqualTo(key, value) ?: query.whereEqualTo(key, value)
        }
        // Limit and ordering only apply when a field to order by is given
        if (orderBy.isNotEmpty()) {
            filtered = filtered?.limit(35L)?.orderBy(orderBy, direction)
        }
        val res: QuerySnapshot? = try {
            // Because of the safe calls, a null filtered yields a null res, which takes the
            // failure branch below.
            filtered?.get()?.await()
        } catch (e: Throwable) {
            return Result.failure(e)
        }

        return if (res != null) {
            Result.success(res.toObjects(AICommand::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch $query"))
        }
    }

    override suspend fun getPersonas(): Result<List<AICommand>> {
        // Firestore equality is type-sensitive, so documents storing isPersona as a string or
        // lacking the field are not matched.
        val conditions = mapOf("isPersona" to true)
        val orderBy = ""
        val direction = Query.Direction.ASCENDING
        val query = fsManager.fireStore.collection(AiCommandsCollection.path)
        var filtered: Query? = null
        for ((key, value) in conditions) {
            filtered = filtered?.whereEqualTo(key, value) ?: query.whereEqualTo(key, value)
        }
        // Limit and ordering only apply when a field to order by is given
        if (orderBy.isNotEmpty()) {
            filtered = filtered?.limit(35L)?.orderBy(orderBy, direction)
        }
        val res: QuerySnapshot? = try {
            filtered?.get()?.await()
        } catch (e: Throwable) {
            return Result.failure(e)
        }

        return if (res != null) {
            Result.success(res.toObjects(AICommand::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch $query"))
        }
    }
}
