package tech.belvizo.semester.firebase.fire_store

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.PersistentCacheSettings
import com.google.firebase.firestore.Query.Direction.ASCENDING
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.firestoreSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tech.belvizo.semester.firebase.fire_store.FirestoreManager.Companion.Clauses.*

// Suspending Firestore query helpers that filter, order and limit the documents
// of a collection and return the results wrapped in a Result.
/**
 * Class responsible for managing Firestore operations.
 * Provides methods for creating, reading, updating, and deleting Firestore data.
 */
class FirestoreManager {
    /**
     * Kept in the companion so settings can be applied before any FirestoreManager creates its
     * lazy instance.
     */
    companion object {
        const val TAG = "FirestoreManager"

        /**
         * Represents the clauses that can be used in Firestore queries.
         */
        enum class Clauses {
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

        /**
         * Applies settings to Cloud Firestore to enable offline data persistence.
         *
         * @return A [Result] indicating success or failure.
         */
        fun initializeFirestore(): Result<Unit> = runCatching {
            // Firestore rejects settings changes once the instance has been used, so this must run
            // before any query or listener; the resulting IllegalStateException is returned as a
            // failed Result.
            val settings = firestoreSettings {
                setLocalCacheSettings(PersistentCacheSettings.newBuilder().build())
            }
            FirebaseFirestore.getInstance().firestoreSettings = settings
        }
    }

    val crashlytics: FirebaseCrashlytics = Firebase.crashlytics

    /**
     * initializeFirestore() runs only once, on first access, and always before getInstance() is
     * called.
     */
    val fireStore: FirebaseFirestore by lazy {
        initializeFirestore()
        FirebaseFirestore.getInstance()
    }
    // --- Helper Functions ---

    /**
     * A generalized query
     * @param filters Filters
     * @param orderBy Sort the documents at the database
     */
    suspend fun <T : Any> constructQuery(
        collection: FireStoreCollection,
        filters: Map<String, Any?>,
        type: KClass<T>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L,
        queryClause: Clauses
    ): Result<List<T>> {
        return try {
            val calculatedReference = fireStore.collection(collection.path)
            // The same clause is applied to every entry, so all filters are combined with AND. An
            // empty map queries the whole collection. The cast makes the fold accumulate a Query,
            // which every where call returns.
            val query = filters.entries.fold(calculatedReference as Query) { ref, (key, value) ->
                when (queryClause) {
                    Clauses.WHERE_EQUAL_TO -> ref.whereEqualTo(key, value)

                    Clauses.WHERE_NOT_EQUAL_TO -> ref.whereNotEqualTo(key, value)

                    Clauses.WHERE_LESS_THAN -> ref.whereLessThan(key, value)

                    Clauses.WHERE_GREATER_THAN -> ref.whereGreaterThan(key, value)


                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> ref.whereLessThanOrEqualTo(key, value)

                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> ref.whereGreaterThanOrEqualTo(
                        key,
                        value
                    )


                    Clauses.WHERE_ARRAY_CONTAINS -> ref.whereArrayContains(key, value)

                    // A value that is not a List throws ClassCastException here, which the catch
                    // below turns into a failure result.
                    Clauses.WHERE_ARRAY_CONTAINS_ANY -> ref.whereArrayContainsAny(key, value as List<*>)


                    Clauses.WHERE_IN -> ref.whereIn(key, value as List<*>)

                    Clauses.WHERE_NOT_IN -> ref.whereNotIn(key, value as List<*>)
                }
            }

            // The limit is applied only when orderBy is set; with an empty orderBy the query
            // returns every matching document, whatever limit is passed.
            val orderByQuery = if (orderBy.isNotEmpty()) query.limit(limit)
                .orderBy(orderBy, direction) else query

            // The startAfter cursor is used only together with orderBy, because a cursor value is
            // matched against the ordered field; without orderBy it is ignored.
            val finalQuery =
                if (orderBy.isNotEmpty() && startAfter != null) orderByQuery.startAfter(
                    startAfter
                ) else orderByQuery

            // Each document is mapped to the class of type; a mapping error is also returned as a
            // failure.
            finalQuery.get().await().toObjects(type.java).let { Result.success(it) }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun <T : Any> getCollection(
        reference: FireStoreCollection,
        type: KClass<T>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.DESCENDING,
        limit: Long = 10
    ): Result<List<T>> {
        var query: Query = fireStore.collection(reference.path)

        // Limit and ordering apply only together; with an empty orderBy the whole collection is
        // read and startAfter is ignored.
        if (orderBy.isNotEmpty()) {
            query = query.limit(limit).orderBy(orderBy, direction)
        }

        // startAfter is a value of the orderBy field, e.g. the last timestamp of the previous
        // page.
        if (orderBy.isNotEmpty() && startAfter != null) query = query.startAfter(startAfter)

        // Errors from get() are thrown to the caller here rather than returned as a failure
        // Result.
        val snapshot = query.get().await()
        return if (snapshot != null) Result.success(snapshot.toObjects(type.java))
        else Result.failure(Throwable("Failed to fetch users"))
    }

    suspend fun <T : Any> getDocumentsWhereArrayContains(
        collection: FireStoreCollection,

        filters: Map<String, Any>,
        type: KClass<T>,

        orderBy: String = "",
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.DESCENDING,
        limit: Long = 10

    ): Result<List<T>> {
        // clause is fixed, so every entry in filters is applied as array-contains; an empty map
        // adds no filter.
        val clause = Clauses.WHERE_ARRAY_CONTAINS
        return try {

            var query: Query = fireStore.collection(collection.path)

            filters.forEach { (key, value) ->
                query = when (clause) {
                    Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                    Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                    Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(key, value)
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(key,
                        value)
                    Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(key, value)
                    Clauses.WHERE_ARRAY_CONTAINS_ANY ->
                        query.whereArrayContainsAny(key, value as List<*>)
                    Clauses.WHERE_IN -> query.whereIn(key, value as List<*>)
                    Clauses.WHERE_NOT_IN -> query.whereNotIn(key, value as List<*>)
                }
            }



            // With an empty orderBy, limit and startAfter are ignored, as in getCollection.
            if (orderBy.isNotEmpty()) query = query.limit(limit).orderBy(orderBy, direction)
            if (orderBy.isNotEmpty() && startAfter != null)  query = query.startAfter(startAfter)

            val task = query.get()
            val querySnapshot = task.await()
            Result.success(querySnapshot.toObjects(type.java))


        } catch (e: Throwable){Result.failure(e)  }
    }

    /**
     * Listens for real-time updates on a Firestore collection and emits a list of documents
     * whenever the collection data changes.
     *
     * @param reference The collection to listen to.
     * @param type The class type to map the documents to.
     * @return A [StateFlow] containing the list of documents in the collection.
     */
    fun <T : Any> listenOnCollection(
        reference: FireStoreCollection,
        type: KClass<T>
    ): StateFlow<List<T>> {
        // Collectors see an empty list until the first snapshot arrives, which looks the same as
        // an empty collection.
        val documentsFlow = MutableStateFlow<List<T>>(emptyList())
        fireStore.collection(reference.path).addSnapshotListener { snapshot, error ->
            if (error != null) crashlytics.log("Listen failed to ${reference.path}. Exception: $error")
            if (error != null || snapshot == null) return@addSnapshotListener
            // Each snapshot replaces the whole list rather than applying changes one by one.
            documentsFlow.value = snapshot.toObjects(type.java)
        }
        return documentsFlow
    }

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

    // Orders by and pages on the first key of the filter map.
    suspend inline fun <T : Any> getDocumentsWhereGreaterThanOrEqualTo(
        collection: FireStoreCollection,
        filters: Map<String, Any>,
        clazz: KClass<T>,
        cursor: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35
    ): Result<List<T>> {
        val field = filters.keys.firstOrNull() ?: ""
        // This is fixed, so only the WHERE_GREATER_THAN_OR_EQUAL_TO branch runs.
        val clause = Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO
        return kotlin.runCatching {
            var newQuery: Query = fireStore.collection(collection.path)
            filters.forEach { (key, value) ->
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

    /**
     * Queries documents whose fields are not in the given lists.
     * @param params Filters
     * @param orderBy Sort the documents at the database
     */
    suspend fun <T : Any> getDocumentsWhereNotIn(
        collection: FireStoreCollection,
        params: Map<String, Any?>,
        type: KClass<T>,
        startAfterObject: Any? = null,
        orderBy: String = "",
        orderDirection: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>> = constructQuery(
        collection,
        params,
        type,
        startAfterObject,
        orderBy,
        orderDirection,
        limit,
        Clauses.WHERE_NOT_IN
    )

    suspend fun addDocument(reference: FireStoreDocument, data: Any): Result<Void?> {
        // Building the write is not covered by the failure result, only awaiting it
        val task = fireStore.document(reference.path).set(data)
        // Catching Throwable also catches CancellationException, so a cancelled await is returned
        // as a failure result.
        return try {
            task.await().let { Result.success(it) }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Append data to an array in a document.
     *
     * @param reference The path of the document containing the array.
     * @param field The name of the array in the document where the data will be appended.
     * @param data The data to be appended to the array.
     * @return A Result indicating success or failure of the operation.
     */
    suspend fun addToArrayInDocumentN(
        reference: FireStoreDocument,
        field: String,
        data: Any?
    ): Result<Unit> = updateDocument(
        reference,
        mapOf(field to FieldValue.arrayUnion(data))
    )

    /**
     * Adds or updates a document in a specified Fire Store collection.
     *
     * @param reference: `FireStoreCollection` - The Fire Store collection where the document will be added or updated.
     * @param data: `Any` - The data to be added or updated in the document.
     * @param key: `String` - The name of the document to be added or updated; the current time in milliseconds is used when it is empty.
     *
     * @return `Result<Unit>`: A Result indicating the success or failure of the operation.
     */
    suspend fun addToCollection(
        reference: FireStoreCollection,
        data: Any,
        key: String
    ): Result<Unit> {
        // Building the write is not covered by the failure result, only awaiting it
        val task = fireStore.collection(reference.path)
            .document(key.ifEmpty { System.currentTimeMillis().toString() }).set(data)
        // With an empty key the id is the current time in milliseconds, e.g. 1700000000123 gives
        // the document "1700000000123". Two empty-key writes in the same millisecond target one
        // document, and the later set replaces the earlier.
        return try {
            task.await() // In case of failure, an exception is thrown instead of returning a response object with an exception field

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Firestore treats deleting a document that does not exist as a success, so this returns
     * success in that case too.
     */
    suspend fun deleteDocument(documentPath: FireStoreDocument): Result<Unit> {
        val docRef = fireStore.document(documentPath.path)
        return try {
            docRef.delete().await()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun deleteFromArrayInDocumentN(
        documentPath: FireStoreDocument, listField: String,
        value: Any?
    ): Result<Unit> {
        val docRef = fireStore.document(documentPath.path)
        return try {
            // arrayRemove drops every element equal to value; the update fails if the document
            // does not exist.
            val removeElement = FieldValue.arrayRemove(value)
            docRef.update(mapOf(listField to removeElement)).await()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun <T : Any> getDocument(reference: FireStoreDocument, type: KClass<T>): Result<T> {
        val docRef = fireStore.document(reference.path)
        return try {
            val document = docRef.get().await()

            // toObject returns null for a missing document, which becomes a failure Result.
            val res = document.toObject(type.java) ?: throw Exception("Document not found")

            Result.success(res)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Same as the KClass overload, with the type taken from the reified T at the call site.
     */
    suspend inline fun <reified T : Any> getDocument(reference: FireStoreDocument): Result<T> {
        val docRef = fireStore.document(reference.path)
        return try {
            val document = docRef.get().await()

            val res = document.toObject(T::class.java) ?: throw Exception("Document not found")

            Result.success(res)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Listens for real-time updates on a Firestore document and emits a document of type T
     * whenever the document data changes.
     *
     * @param reference The document to listen to.
     * @param initialValue The value the flow starts with.
     * @return A [StateFlow] containing the document data.
     */
    inline fun <reified T> listenOnDocumentN(
        reference: FireStoreDocument,
        initialValue: T
    ): StateFlow<T> {
        // T is reified so that T::class.java is available inside the listener, which is why this
        // function is inline.
        val documentFlow = MutableStateFlow(initialValue)
        fireStore.document(reference.path).addSnapshotListener { value, error ->
            if (error != null) crashlytics.log("Listen failed to ${reference.path}. Exception: $error")
            val snapshot = value.takeIf { error == null } ?: return@addSnapshotListener
            // toObject returns null for a missing document, so a deletion leaves the last emitted
            // value in place.
            snapshot.toObject(T::class.java)?.let { documentFlow.value = it }
        }
        return documentFlow
    }

    /**
     * Updates a Firestore document with the provided data.
     *
     * @param documentPath The document to update.
     * @param fields A map representing the fields to update.
     * @return A [Result] indicating success or failure.
     */
    suspend fun updateDocument(
        documentPath: FireStoreDocument,
        fields: Map<String, Any?>
    ): Result<Unit> {
        val docRef = fireStore.document(documentPath.path)
        return try {
            // Only the listed fields change and the rest of the document stays as it is. A
            // document that does not exist makes the update fail, and that failure is returned
            // below.
            docRef.update(fields).await()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * A function to abstract the procedure of returning the output of a Collection listener callback.
     * On failure an empty list is sent and the exception is logged to the crash reporter;
     * otherwise the snapshot's documents are sent, or an empty list when there is no snapshot.
     *
     * @param exception: An exception due to failing to listen to the collection.
     * @param emitter: An async object used to send data representing data state over time.
     * @param snapshot: A snapshot of the current state of a collection. In other words, a snapshot of a query on the collection.
     * - This object is directly derived from the collection reference
     * @param collectionReferencePath: The collection being listened to.
     */
    private fun <T : Any> listenOnCollectionListener(
        emitter: MutableStateFlow<List<T>>,
        collectionReferencePath: FireStoreCollection,
        type: KClass<T>,
        snapshot: QuerySnapshot?,
        exception: FirebaseFirestoreException?
    ) {
        // The exception is checked first, so an error always emits an empty list, even if a
        // snapshot is also present.
        when {
            exception != null -> {
                emitter.value = listOf() // Emit an empty list
                crashlytics.log("Listen failed to ${collectionReferencePath.path}. Exception: $exception")
            }

            else -> {
                // A null snapshot without an exception also emits an empty list.
                emitter.value = snapshot?.toObjects(type.java) ?: listOf()
            }
        }
    }
}
