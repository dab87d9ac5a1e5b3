package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await
import ve.Q_2
import kotlin.reflect.KClass

class FirestoreManager(private val crashlytics: FirebaseCrashlytics) {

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
        emitter: Q_2<List<T>>,
        collectionReferencePath: FireStoreCollection,
        type: KClass<T>,
        snapshot: QuerySnapshot?,
        exception: FirebaseFirestoreException?
    ) {
        // The exception is checked first, so an error always emits an empty list, even if a
        // snapshot is also present.
        when {
            exception != null -> {
                emitter.a(listOf()) // Emit an empty list
                crashlytics.log("Listen failed to ${collectionReferencePath.path}. Exception: $exception")
            }

            else -> {
                // A null snapshot without an exception also emits an empty list.
                emitter.a(snapshot?.toObjects(type.java) ?: listOf())
            }
        }
    }
}
