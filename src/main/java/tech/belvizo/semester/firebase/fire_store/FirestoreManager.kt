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

class FirestoreManager {
    companion object {
        const val TAG = "FirestoreManager"
    }

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * initializeFirestore() runs only once, on first access, and always before getInstance() is
     * called.
     */
    val fireStore: FirebaseFirestore by lazy {
        initializeFirestore()
        FirebaseFirestore.getInstance()
    }
    // --- Helper Functions ---

    // Applies every where-clause with the same operator; ordering, limit and paging only apply with an order field
    private suspend inline fun <reified T : Any> constructQuery(
        collection: FireStoreCollection,
        whereClauses: Map<String, Any>,
        type: KClass<T>,
        startAfter: Any? = null,
        orderByField: String = "",
        orderByDirection: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L,
        clause: Clauses = Clauses.WHERE_EQUAL_TO
    ): Result<List<T>> =
        try {

            var query: Query = fireStore.collection(collection.path)
            // An empty map adds no filter and queries the whole collection.
            whereClauses.forEach { (field, value) ->
                query = when (clause) {
                    Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(field, value)
                    Clauses.WHERE_LESS_THAN -> query.whereLessThan(field, value)
                    Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(field, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(
                        field,
                        value
                    )

                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(
                        field,
                        value
                    )

                    Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(field, value)
                    // This operator, WHERE_IN and WHERE_NOT_IN need a List value; any other type
                    // throws ClassCastException, which is returned as a failure result.
                    Clauses.WHERE_ARRAY_CONTAINS_ANY ->
                        query.whereArrayContainsAny(field, value as List<*>)

                    Clauses.WHERE_IN -> query.whereIn(field, value as List<*>)
                    Clauses.WHERE_NOT_IN -> query.whereNotIn(field, value as List<*>)
                    Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(field, value)
                }
            }
            // The limit is applied only together with an order field, so without one the query is
            // unbounded and returns every matching document.
            if (orderByField.isNotEmpty()) {
                query = query.limit(limit).orderBy(orderByField, orderByDirection)
            }
            // The startAfter cursor is relative to the ordering, so it is ignored unless an order
            // field is given.
            if (orderByField.isNotEmpty() && startAfter != null) {
                query = query.startAfter(startAfter)
            }
            val result = query.get().await()
            Result.success(result.toObjects(type.java))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    suspend inline fun <reified T : Any> getCollection(
        collection: FireStoreCollection,
        startAfter: Any? = null,
        orderByField: String = "",
        orderByDirection: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>> {
        var query: Query = fireStore.collection(collection.path)
        if (orderByField.isNotEmpty()) {
            query = query.limit(limit).orderBy(orderByField, orderByDirection)
        }
        if (orderByField.isNotEmpty() && startAfter != null) {
            query = query.startAfter(startAfter)
        }

        // This call has no try, so await throws on a failed fetch and the error reaches the caller
        // instead of becoming a failure result.
        val querySnapshot = query.get().await()

        return if (querySnapshot != null) {
            Result.success(querySnapshot.toObjects(T::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch users"))
        }
    }

    private suspend inline fun <reified T : Any> getDocumentsWhereArrayContains(
        collection: FireStoreCollection,
        whereClauses: Map<String, Any>,
        type: KClass<T>,
        orderByField: String = "",
        startAfter: Any? = null,
        orderByDirection: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>> =
        try {
            var query: Query = fireStore.collection(collection.path)

            // Every pair adds its own array-contains filter on its field, so a document must match
            // all of them.
            whereClauses.forEach { (field, value) ->
                query = query.whereArrayContains(field, value)
            }
            if (orderByField.isNotEmpty()) {
                query = query.limit(limit).orderBy(orderByField, orderByDirection)
            }
            if (orderByField.isNotEmpty() && startAfter != null) {
                query = query.startAfter(startAfter)
            }
            val result = query.get().await()
            Result.success(result.toObjects(type.java))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    // Emits the collection's documents each time the collection changes
    @SuppressLint("SuspiciousIndentation")
    fun <T : Any> listenOnCollection(
        collection: FireStoreCollection,
        includeMetadata: Boolean = true,
        type: KClass<T>
    ): Flow<Result<List<T>>> = callbackFlow {
        // Create a listener
        val listener = fireStore
            .collection(collection.path)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    logError("collection(${collection.path}) error: ${e.localizedMessage}")
                    // trySend does not suspend; if the result cannot be delivered it is dropped.
                    trySend(Result.failure(e))
                    return@addSnapshotListener
                }
                if (snapshot != null) {
                    try {

                        // A mapping error is caught per snapshot and sent as a failure, so later
                        // snapshots are still delivered.
                        val items = snapshot.toObjects(type.java)
                        trySend(Result.success(items))
                    } catch (e: Exception) {
                        logError("collection(${collection.path}) error: ${e.localizedMessage}")
                        trySend(Result.failure(e))
                    }
                } else {
                    // A snapshot that is null without an error is still reported, so the collector
                    // does not wait on a silent event.
                    trySend(Result.failure(Exception("collection(${collection.path}) error: snapshot is null and no error")))
                }
            }

        // Listener will be removed when the flow collector cancels the job
        awaitClose { listener.remove() }
    }

}
