package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

class FirestoreManager {

    // Orders by and pages on the first key of the filter map.
    suspend inline fun <T : Any> getDocumentsWhereGreaterThan(
        collection: FireStoreCollection,
        clauses: Map<String, Any>,
        clazz: KClass<T>,
        cursor: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        // The first key in the map's iteration order drives ordering and paging. An empty map
        // gives "", which turns both off.
        val field = clauses.keys.firstOrNull() ?: ""
        // This is fixed, so the when below only ever takes the WHERE_GREATER_THAN branch, and
        // every entry becomes a greater-than filter.
        val clause = Companion.Clauses.WHERE_GREATER_THAN
        // Any Firestore error or failed cast comes back as a failed Result instead of being
        // thrown.
        return kotlin.runCatching {
            var newQuery: Query = fireStore.collection(collection.path)
            clauses.forEach { (key, value) ->
                newQuery = when (clause) {
                    Companion.Clauses.WHERE_EQUAL_TO -> newQuery.whereEqualTo(key, value)
                    Companion.Clauses.WHERE_NOT_EQUAL_TO -> newQuery.whereNotEqualTo(key, value)
                    Companion.Clauses.WHERE_LESS_THAN -> newQuery.whereLessThan(key, value)
                    Companion.Clauses.WHERE_GREATER_THAN -> newQuery.whereGreaterThan(key, value)
                    Companion.Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> newQuery.whereLessThanOrEqualTo(key, value)
                    Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> newQuery.whereGreaterThanOrEqualTo(key, value)
                    Companion.Clauses.WHERE_ARRAY_CONTAINS -> newQuery.whereArrayContains(key, value)
                    // A value that is not a List throws here and ends as a failed Result.
                    Companion.Clauses.WHERE_ARRAY_CONTAINS_ANY -> newQuery.whereArrayContainsAny(
                        key,
                        value as List<*>
                    )
                    Companion.Clauses.WHERE_IN -> newQuery.whereIn(
                        key,
                        value as List<*>
                    )
                    Companion.Clauses.WHERE_NOT_IN -> newQuery.whereNotIn(
                        key,
                        value as List<*>
                    )
                }
            }
            // With no filter keys there is neither a limit nor an ordering, so the whole
            // collection is read.
            if (field.isNotEmpty())
                // Firestore applies the limit to the ordered result, whatever order these two
                // calls are chained in.
                newQuery = newQuery.limit(limit).orderBy(field, direction)
            // startAfter needs an ordering, so a cursor is dropped when field is empty. Pass the
            // last page's value of field: a cursor of 10 with ASCENDING yields up to 35 documents
            // whose field is above 10.
            if (field.isNotEmpty() && cursor != null)
                newQuery = newQuery.startAfter(cursor)
            // Each document is mapped to T through its Java class.
            newQuery.get().await().toObjects(clazz.java)
        }
    }

    // Orders by and pages on the first key of the filter map.
    suspend inline fun <T : Any> getDocumentsWhereGreaterThanOrEqualTo(
        collection: FireStoreCollection,
        clauses: Map<String, Any>,
        clazz: KClass<T>,
        cursor: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        val field = clauses.keys.firstOrNull() ?: ""
        // This is fixed, so only the WHERE_GREATER_THAN_OR_EQUAL_TO branch runs.
        val clause = Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO
        return kotlin.runCatching {
            var newQuery: Query = fireStore.collection(collection.path)
            clauses.forEach { (key, value) ->
                newQuery = when (clause) {
                    Companion.Clauses.WHERE_EQUAL_TO -> newQuery.whereEqualTo(key, value)
                    Companion.Clauses.WHERE_NOT_EQUAL_TO -> newQuery.whereNotEqualTo(key, value)
                    Companion.Clauses.WHERE_LESS_THAN -> newQuery.whereLessThan(key, value)
                    Companion.Clauses.WHERE_GREATER_THAN -> newQuery.whereGreaterThan(key, value)
                    Companion.Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> newQuery.whereLessThanOrEqualTo(key, value)
                    Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> newQuery.whereGreaterThanOrEqualTo(key, value)
                    Companion.Clauses.WHERE_ARRAY_CONTAINS -> newQuery.whereArrayContains(key, value)
                    Companion.Clauses.WHERE_ARRAY_CONTAINS_ANY -> newQuery.whereArrayContainsAny(
                        key,
                        value as List<*>
                    )
                    Companion.Clauses.WHERE_IN -> newQuery.whereIn(
                        key,
                        value as List<*>
                    )
                    Companion.Clauses.WHERE_NOT_IN -> newQuery.whereNotIn(
                        key,
                        value as List<*>
                    )
                }
            }
            if (field.isNotEmpty())
                newQuery = newQuery.limit(limit).orderBy(field, direction)
            if (field.isNotEmpty() && cursor != null)
                newQuery = newQuery.startAfter(cursor)
            newQuery.get().await().toObjects(clazz.java)
        }
    }

    // Orders by and pages on the given field, if it is not empty.
    suspend inline fun <T : Any> getDocumentsWhereIn(
        collection: FireStoreCollection,
        clauses: Map<String, List<Any>>,
        clazz: KClass<T>,
        cursor: Any? = null,
        field: String,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        // This is fixed, so every entry becomes a whereIn filter. The values are already lists, so
        // the cast below cannot fail.
        val clause = Companion.Clauses.WHERE_IN
        return kotlin.runCatching {
            var newQuery: Query = fireStore.collection(collection.path)
            clauses.forEach { (key, value) ->
                newQuery = when (clause) {
                    Companion.Clauses.WHERE_EQUAL_TO -> newQuery.whereEqualTo(key, value)
                    Companion.Clauses.WHERE_NOT_EQUAL_TO -> newQuery.whereNotEqualTo(key, value)
                    Companion.Clauses.WHERE_LESS_THAN -> newQuery.whereLessThan(key, value)
                    Companion.Clauses.WHERE_GREATER_THAN -> newQuery.whereGreaterThan(key, value)
                    Companion.Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> newQuery.whereLessThanOrEqualTo(key, value)
                    Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> newQuery.whereGreaterThanOrEqualTo(key, value)
                    Companion.Clauses.WHERE_ARRAY_CONTAINS -> newQuery.whereArrayContains(key, value)
                    Companion.Clauses.WHERE_ARRAY_CONTAINS_ANY -> newQuery.whereArrayContainsAny(
                        key,
                        value as List<*>
                    )
                    Companion.Clauses.WHERE_IN -> newQuery.whereIn(
                        key,
                        value as List<*>
                    )
                    Companion.Clauses.WHERE_NOT_IN -> newQuery.whereNotIn(
                        key,
                        value as List<*>
                    )
                }
            }
            // Here field is passed in, not taken from clauses. An empty one turns off the limit,
            // the ordering and the cursor.
            if (field.isNotEmpty())
                newQuery = newQuery.limit(limit).orderBy(field, direction)
            if (field.isNotEmpty() && cursor != null)
                newQuery = newQuery.startAfter(cursor)
            newQuery.get().await().toObjects(clazz.java)
        }
    }
}
