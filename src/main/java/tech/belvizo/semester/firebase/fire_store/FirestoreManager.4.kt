package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Query.Direction.ASCENDING

import kotlin.reflect.KClass

import kotlinx.coroutines.tasks.await

import tech.belvizo.semester.firebase.fire_store.FirestoreManager.Companion.Clauses.*

class FirestoreManager {

    // Queries
    suspend inline fun <reified T : Any> getDocumentsWhereIn(
        collection: FireStoreCollection,
        conditions: Map<String, Any?>,
        clazz: KClass<T>,
        cursorToStartAfter: Any? = null,
        startAfterOrderField: String = "",
        orderDirection: Query.Direction = ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        // The clause is fixed to WHERE_IN, so every value in conditions must be a List. A non-list
        // or null value fails the cast, and the call returns a failure instead of throwing.
        val clause = WHERE_IN
        try {
            var firestoreQuery: Query = fireStore.collection(collection.path)
            conditions.forEach { (key, value) ->
                firestoreQuery = when (clause) {
                    WHERE_EQUAL_TO -> firestoreQuery.whereEqualTo(key, value)
                    WHERE_NOT_EQUAL_TO -> firestoreQuery.whereNotEqualTo(key, value)
                    WHERE_LESS_THAN -> firestoreQuery.whereLessThan(key, value)
                    WHERE_GREATER_THAN -> firestoreQuery.whereGreaterThan(key, value)
                    WHERE_LESS_THAN_OR_EQUAL_TO -> firestoreQuery.whereLessThanOrEqualTo(key, value)
                    WHERE_GREATER_THAN_OR_EQUAL_TO -> firestoreQuery.whereGreaterThanOrEqualTo(key, value)
                    WHERE_ARRAY_CONTAINS -> firestoreQuery.whereArrayContains(key, value)
                    WHERE_ARRAY_CONTAINS_ANY -> firestoreQuery.whereArrayContainsAny(key, value as List<*>)
                    WHERE_IN -> firestoreQuery.whereIn(key, value as List<*>)
                    WHERE_NOT_IN -> firestoreQuery.whereNotIn(key, value as List<*>)
                }
            }
            // The limit and ordering apply only when an order field is given. Without one, every
            // matching document is fetched and the cursor is ignored.
            if (startAfterOrderField.isNotEmpty()) {
                firestoreQuery = firestoreQuery.limit(limit).orderBy(startAfterOrderField, orderDirection)
            }

            // startAfter positions against the orderBy set above, so the cursor must hold a value
            // of startAfterOrderField. It is skipped when no order field is given.
            firestoreQuery = if (startAfterOrderField.isNotEmpty() && cursorToStartAfter != null) firestoreQuery.startAfter(cursorToStartAfter) else firestoreQuery

            // A query error and a document that cannot map to T both end in Result.failure.
            return Result.success(firestoreQuery.get().await().toObjects(clazz.java))
        } catch (exception: Throwable) {
            // Throwable is caught, so nothing thrown inside the try reaches the caller.
            return Result.failure(exception)
        }
    }

    suspend inline fun <reified T : Any> getDocumentsWhereLessThan(
        collection: FireStoreCollection,
        conditions: Map<String, Any?>,
        clazz: KClass<T>,
        cursorToStartAfter: Any? = null,
        orderDirection: Query.Direction = ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        // The last key in the map's iteration order becomes the sort field. For mapOf("age" to 30,
        // "score" to 100), both fields get whereLessThan and results sort by "score".
        val orderField = if (conditions.keys.isNotEmpty()) conditions.keys.last() else ""
        val clause = WHERE_LESS_THAN
        try {
            var firestoreQuery: Query = fireStore.collection(collection.path)
            conditions.forEach { (key, value) ->
                firestoreQuery = when (clause) {
                    WHERE_EQUAL_TO -> firestoreQuery.whereEqualTo(key, value)
                    WHERE_NOT_EQUAL_TO -> firestoreQuery.whereNotEqualTo(key, value)
                    WHERE_LESS_THAN -> firestoreQuery.whereLessThan(key, value)
                    WHERE_GREATER_THAN -> firestoreQuery.whereGreaterThan(key, value)
                    WHERE_LESS_THAN_OR_EQUAL_TO -> firestoreQuery.whereLessThanOrEqualTo(key, value)
                    WHERE_GREATER_THAN_OR_EQUAL_TO -> firestoreQuery.whereGreaterThanOrEqualTo(key, value)
                    WHERE_ARRAY_CONTAINS -> firestoreQuery.whereArrayContains(key, value)
                    WHERE_ARRAY_CONTAINS_ANY -> firestoreQuery.whereArrayContainsAny(key, value as List<*>)
                    WHERE_IN -> firestoreQuery.whereIn(key, value as List<*>)
                    WHERE_NOT_IN -> firestoreQuery.whereNotIn(key, value as List<*>)
                }
            }
            // Empty conditions leave orderField empty, so the query has no filter and no limit,
            // and the whole collection is read.
            if (orderField.isNotEmpty()) {
                firestoreQuery = firestoreQuery.limit(limit).orderBy(orderField, orderDirection)
            }
            // The cursor counts only with an order field. It must be a value of that last key, or
            // the page starts in the wrong place.
            if (orderField.isNotEmpty() && cursorToStartAfter != null) {
                firestoreQuery = firestoreQuery.startAfter(cursorToStartAfter)
            }
            return Result.success(firestoreQuery.get().await().toObjects(clazz.java))
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }

    suspend inline fun <reified T : Any> getDocumentsWhereLessThanOrEqualTo(
        collection: FireStoreCollection,
        conditions: Map<String, Any?>,
        clazz: KClass<T>,
        cursorToStartAfter: Any? = null,
        orderDirection: Query.Direction = ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        // The sort field is picked the same way as in getDocumentsWhereLessThan, so key order in
        // conditions decides the sort.
        val orderField = if (conditions.keys.isNotEmpty()) conditions.keys.last() else ""
        val clause = WHERE_LESS_THAN_OR_EQUAL_TO
        try {
            var firestoreQuery: Query = fireStore.collection(collection.path)
            conditions.forEach { (key, value) ->
                firestoreQuery = when (clause) {
                    WHERE_EQUAL_TO -> firestoreQuery.whereEqualTo(key, value)
                    WHERE_NOT_EQUAL_TO -> firestoreQuery.whereNotEqualTo(key, value)
                    WHERE_LESS_THAN -> firestoreQuery.whereLessThan(key, value)
                    WHERE_GREATER_THAN -> firestoreQuery.whereGreaterThan(key, value)
                    WHERE_LESS_THAN_OR_EQUAL_TO -> firestoreQuery.whereLessThanOrEqualTo(key, value)
                    WHERE_GREATER_THAN_OR_EQUAL_TO -> firestoreQuery.whereGreaterThanOrEqualTo(key, value)
                    WHERE_ARRAY_CONTAINS -> firestoreQuery.whereArrayContains(key, value)
                    WHERE_ARRAY_CONTAINS_ANY -> firestoreQuery.whereArrayContainsAny(key, value as List<*>)
                    WHERE_IN -> firestoreQuery.whereIn(key, value as List<*>)
                    WHERE_NOT_IN -> firestoreQuery.whereNotIn(key, value as List<*>)
                }
            }
            if (orderField.isNotEmpty()) {
                firestoreQuery = firestoreQuery.limit(limit).orderBy(orderField, orderDirection)
            }
            if (orderField.isNotEmpty() && cursorToStartAfter != null) {
                firestoreQuery = firestoreQuery.startAfter(cursorToStartAfter)
            }
            return Result.success(firestoreQuery.get().await().toObjects(clazz.java))
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }

}
