package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.Firebase
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

// Suspending Firestore query helpers that filter, order and limit the documents
// of a collection and return the results wrapped in a Result.
class FirestoreManager {

    /**
     * The Firestore instance is obtained on first use, not when the manager is constructed.
     */
    val fireStore by lazy {
        Firebase.firestore
    }

    companion object {
        /**
         * Selects which Firestore filter each key/value pair becomes; every query method fixes one
         * value, so each `when` takes a single branch.
         */
        private enum class Clauses {
            WHERE_EQUAL_TO,
            WHERE_NOT_EQUAL_TO,
            WHERE_LESS_THAN,
            WHERE_GREATER_THAN,
            WHERE_LESS_THAN_OR_EQUAL_TO,
            WHERE_GREATER_THAN_OR_EQUAL_TO,
            WHERE_ARRAY_CONTAINS,
            WHERE_ARRAY_CONTAINS_ANY,
            WHERE_IN,
            WHERE_NOT_IN
        }
    }

    /**
     * Every entry becomes an array-contains-any filter on that field, with the list as the
     * candidate values.
     */
    suspend fun <T : Any> getDocumentsWhereArrayContainsAny(
        collection: FireStoreCollection,
        filters: Map<String, List<Any>>,
        type: KClass<T>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 1
    ): Result<List<T>> {
        val clauses = Clauses.WHERE_ARRAY_CONTAINS_ANY
        return kotlin.runCatching {
            var query: Query = fireStore.collection(collection.path)
            for ((key, value) in filters) {
                query = when (clauses) {
                    Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                    Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                    Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(
                        key,
                        value
                    )
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(
                        key,
                        value
                    )
                    Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(key, value)
                    Clauses.WHERE_ARRAY_CONTAINS_ANY -> query.whereArrayContainsAny(key, value as List<*>)
                    Clauses.WHERE_IN -> query.whereIn(key, value as List<*>)
                    Clauses.WHERE_NOT_IN -> query.whereNotIn(key, value as List<*>)
                }
            }
            // The limit is applied only together with an ordering, so with an empty orderBy every
            // matching document is returned and limit is ignored.
            if (orderBy.isNotEmpty()) {
                query = query.limit(limit).orderBy(orderBy, direction)
            }
            // The startAfter cursor is applied only when an ordering exists, and its value is
            // compared against the orderBy field.
            if (orderBy.isNotEmpty() && startAfter != null) {
                query = query.startAfter(startAfter)
            }
            // Each document is mapped onto type.java, so T must be a class Firestore can
            // deserialize.
            query.get().await().toObjects(type.java)
        }
    }

    /**
     * The reified T lets T::class.java be resolved without passing a KClass.
     */
    suspend inline fun <reified T> getDocumentsWhereEqualTo(
        collection: FireStoreCollection,
        filters: Map<String, Any?>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 1
    ): Result<List<T>> {
        // The query stays null when filters is empty, so no request is made in that case.
        var query: Query? = null
        var fetchSnapshot: QuerySnapshot? = null
        val collectionReference = fireStore.collection(collection.path)
        for ((key, value) in filters) {
            // The first pair starts from the collection reference and later pairs chain onto it.
            query = query?.whereEqualTo(key, value) ?: collectionReference.whereEqualTo(key, value)
        }
        if (orderBy.isNotEmpty()) {
            query = query?.limit(limit)?.orderBy(orderBy, direction)
        }
        if (orderBy.isNotEmpty() && startAfter != null) {
            query = query?.startAfter(startAfter)
        }
        // Exceptions from get or await are thrown to the caller here, since this overload is not
        // wrapped in runCatching.
        fetchSnapshot = query?.get()?.await()
        if (fetchSnapshot != null) {
            return Result.success(fetchSnapshot.toObjects(T::class.java))
        }
        // This failure is reached only when no filter produced a query.
        return Result.failure(Throwable("Failed to fetch $collectionReference"))
    }

    suspend fun <T : Any> getDocumentsWhereEqualTo(
        collection: FireStoreCollection,
        filters: Map<String, Any?>,
        type: KClass<T>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 1
    ): Result<List<T>> {

        val clauses = Clauses.WHERE_EQUAL_TO
        return kotlin.runCatching {
            var query: Query = fireStore.collection(collection.path)
            for ((key, value) in filters) {
                query = when (clauses) {
                    Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                    Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                    Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(
                        key,
                        value
                    )
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(
                        key,
                        value
                    )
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
            query.get().await().toObjects(type.java)
        }
    }

    /**
     * Each entry becomes a strict greater-than filter. For example, {"score" to 10} returns
     * documents with score > 10, ordered by score and limited to limit. With empty filters there
     * is no ordering, so the whole collection is returned unlimited.
     */
    suspend fun <T : Any> getDocumentsWhereGreaterThan(
        collection: FireStoreCollection,
        filters: Map<String, Any?>,
        type: KClass<T>,
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 1
    ): Result<List<T>> {
        // Results are ordered by the first filtered field
        val orderBy = filters.keys.firstOrNull() ?: ""
        val clauses = Clauses.WHERE_GREATER_THAN
        return kotlin.runCatching {
            var query: Query = fireStore.collection(collection.path)
            for ((key, value) in filters) {
                query = when (clauses) {
                    Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                    Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                    Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(
                        key,
                        value
                    )
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(
                        key,
                        value
                    )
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
            query.get().await().toObjects(type.java)
        }
    }
}
