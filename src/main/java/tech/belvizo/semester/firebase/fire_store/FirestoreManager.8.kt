package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Query.Direction
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

class FirestoreManager {

    /**
     * Returns up to limit documents where every filter field is below its value, sorted on the
     * first filter key. For example, {"price": 100} with DESCENDING and limit 10 gives the ten
     * highest prices under 100.
     */
    suspend fun <T : Any> getDocumentsWhereLessThan(
        collection: FireStoreCollection,
        filters: Map<String, Any>,
        type: KClass<T>,
        startAfter: Any?,
        direction: Direction,
        limit: Long
    ): Result<List<T>> {
        // The first filter key doubles as the sort field
        val orderBy: String = filters.keys.firstOrNull() ?: ""
        return try {
            var query: Query = fireStore.collection(collection.path)
            // The when subject is a fixed constant, so every filter goes through whereLessThan and
            // the other branches never run.
            filters.forEach { (key, value) ->
                query = when (Clauses.WHERE_LESS_THAN) {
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
            // With an empty filter map there is no sort field, so no limit is applied and the
            // whole collection is read.
            if (orderBy.isNotEmpty()) {
                query = query.limit(limit).orderBy(orderBy, direction)
            }
            // A cursor value is matched against the orderBy field, so startAfter is used only when
            // one is set. Passing the last sort value of the previous page, such as 50, continues
            // below 50 in DESCENDING order.
            if (orderBy.isNotEmpty() && startAfter != null) {
                query = query.startAfter(startAfter)
            }
            val documents = query.get().await()
            val data: List<T> = documents.toObjects(type.java)
            Result.success(data)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The sort field is passed in separately, and each list is matched with whereIn.
     */
    suspend fun <T : Any> getDocumentsWhereIn(
        collection: FireStoreCollection,
        filters: Map<String, List<Any>>,
        type: KClass<T>,
        startAfter: Any?,
        orderBy: String,
        direction: Direction,
        limit: Long
    ): Result<List<T>> {
        return try {
            var query: Query = fireStore.collection(collection.path)
            // Only the whereIn branch runs, because the when subject is fixed.
            filters.forEach { (key, value) ->
                query = when (Clauses.WHERE_IN) {
                    Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                    Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                    Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(key, value)
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(key, value)
                    Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(key, value)
                    Clauses.WHERE_ARRAY_CONTAINS_ANY -> query.whereArrayContainsAny(key, value)
                    Clauses.WHERE_IN -> query.whereIn(key, value)
                    Clauses.WHERE_NOT_IN -> query.whereNotIn(key, value)
                }
            }
            // An empty orderBy skips both limit and the cursor.
            if (orderBy.isNotEmpty()) {
                query = query.limit(limit).orderBy(orderBy, direction)
            }
            if (orderBy.isNotEmpty() && startAfter != null) {
                query = query.startAfter(startAfter)
            }
            val documents = query.get().await()
            val data: List<T> = documents.toObjects(type.java)
            Result.success(data)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }


    suspend fun <T : Any> getDocumentsWhereGreaterThanOrEqualTo(
        collection: FireStoreCollection,
        filters: Map<String, Any>,
        type: KClass<T>,
        startAfter: Any?,
        direction: Direction,
        limit: Long
    ): Result<List<T>> {
        // The first filter key doubles as the sort field
        val orderBy: String = filters.keys.firstOrNull() ?: ""
        return try {
            var query: Query = fireStore.collection(collection.path)
            // Every filter becomes whereGreaterThanOrEqualTo, because the when subject is fixed.
            filters.forEach { (key, value) ->
                query = when (Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO) {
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
            val documents = query.get().await()
            val data: List<T> = documents.toObjects(type.java)
            Result.success(data)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }



}
