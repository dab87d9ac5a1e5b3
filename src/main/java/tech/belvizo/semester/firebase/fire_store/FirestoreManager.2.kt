package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

/**
 * Builds Firestore queries from a map of field filters, one filter per entry, and maps the
 * documents to T.
 */
class FirestoreManager {

    /**
     * Example
     *
     *  val result = fireStoreManager.getDocumentsWhereArrayContainsAny(
     *      collection = fireStoreCollection,
     *      map = mapOf("key" to listOf("value")),
     *      clazz = PlatformFormat::class,
     *      startAfter = startAfter,
     *      orderBy = "field",
     *      direction = Query.Direction.ASCENDING,
     *      limit = 25L
     *  )
     */
    suspend inline fun <reified T : Any> getDocumentsWhereArrayContainsAny(
        collection: FireStoreCollection,
        map: Map<String, List<Any>>,
        clazz: KClass<T>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>> = try {
        // Fixed to WHERE_ARRAY_CONTAINS_ANY, so only that branch runs, and every map entry becomes
        // an array-contains-any filter on its key.
        val clauses = Clauses.WHERE_ARRAY_CONTAINS_ANY
        var query: Query = fireStore.collection(collection.path)
        map.forEach { (key, value) ->
            query = when (clauses) {
                Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(key, value)
                Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(key, value)
                Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(key, value)
                Clauses.WHERE_ARRAY_CONTAINS_ANY -> query.whereArrayContainsAny(key, value as List<*>)
                Clauses.WHERE_IN -> query.whereIn(key, value as List<*>)
                Clauses.WHERE_NOT_IN -> query.whereNotIn(key, value as List<*>)
            }
        }

        if (orderBy.isNotEmpty()) {
            // The limit is applied only together with orderBy. With an empty orderBy, every
            // matching document is fetched.
            query = query.limit(limit).orderBy(orderBy, direction)
        }

        // The cursor is used only when orderBy is set, so startAfter is ignored without an
        // ordering field.
        if (orderBy.isNotEmpty() && startAfter != null) {
            query = query.startAfter(startAfter)
        }

        // Any exception from building, fetching or mapping is returned as Result.failure instead
        // of being thrown.
        Result.success(query.get().await().toObjects(clazz.java))
    } catch (error: Throwable) {
        Result.failure(error)
    }

    /**
     * Maps with the reified T instead of a clazz argument. Exceptions from get or await are not
     * caught and reach the caller.
     */
    suspend inline fun <reified T : Any> getDocumentsWhereEqualTo(
        collection: FireStoreCollection,
        map: Map<String, Any>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>> {
        val collectionReference = fireStore.collection(collection.path)
        // Starts as null so the first entry builds on the collection reference and later entries
        // chain onto it. For example, two entries give two equality filters.
        var query: Query? = null
        map.forEach { (key, value) ->
            query = query?.whereEqualTo(key, value) ?: collectionReference.whereEqualTo(key, value)
        }

        if (orderBy.isNotEmpty()) {
            // With an empty map, query stays null and neither limit nor orderBy is applied.
            query = query?.limit(limit)?.orderBy(orderBy, direction)
        }

        if (orderBy.isNotEmpty() && startAfter != null) {
            query = query?.startAfter(startAfter)
        }

        // Without any filter there is no query to run, so this ends in a failure
        val snapshot = query?.get()?.await()
        if (snapshot != null) {
            return Result.success(snapshot.toObjects(T::class.java))
        }
        return Result.failure(Throwable("Failed to fetch $collectionReference"))
    }

    suspend inline fun <reified T : Any> getDocumentsWhereEqualTo(
        collection: FireStoreCollection,
        map: Map<String, Any>,
        clazz: KClass<T>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>> = try {
        // Fixed to WHERE_EQUAL_TO, so all entries become equality filters on the same query.
        val clauses = Clauses.WHERE_EQUAL_TO
        var query: Query = fireStore.collection(collection.path)
        map.forEach { (key, value) ->
            query = when (clauses) {
                Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(key, value)
                Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(key, value)
                Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(key, value)
                Clauses.WHERE_ARRAY_CONTAINS_ANY -> query.whereArrayContainsAny(key, value as List<*>)
                Clauses.WHERE_IN -> query.whereIn(key, value as List<*>)
                Clauses.WHERE_NOT_IN -> query.whereNotIn(key, value as List<*>)
            }
        }

        if (orderBy.isNotEmpty()) {
            query = query.limit(limit).orderBy(orderBy, direction)
        }

        if (orderBy.isNotEmpty() && startAfter != null) {
            query = query.startAfter(startAfter)
        }

        Result.success(query.get().await().toObjects(clazz.java))
    } catch (error: Throwable) {
        Result.failure(error)
    }

}
