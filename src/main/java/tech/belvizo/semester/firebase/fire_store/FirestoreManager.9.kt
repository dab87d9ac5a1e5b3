package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.Firebase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.PersistentCacheSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Query.Direction
import com.google.firebase.firestore.firestore
import com.google.firebase.firestore.firestoreSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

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

    /**
     * The Firestore instance for interacting with the Firestore database.
     */
    val fireStore: FirebaseFirestore by lazy { Firebase.firestore }

    /**
     * Retrieves Firestore documents from a collection whose fields are lower than or equal to the
     * given values, with optional sorting, pagination, and limit.
     *
     * @param collection The Firestore collection to query.
     * @param filters A map of query parameters where the key is the field name and the value is the filter value.
     * The first key is also the field the results are ordered by (no sorting if there is none).
     * @param type The class type to map the documents to.
     * @param startAfter (Optional) The last document from the previous query for pagination.
     * @param direction The direction for sorting (ASCENDING or DESCENDING).
     * @param limit The maximum number of documents to return.
     * @return A Result containing a list of documents of type T or an error.
     */
    suspend fun <T : Any> getDocumentsWhereLessThanOrEqualTo(
        collection: FireStoreCollection,
        filters: Map<String, Any>,
        type: KClass<T>,
        startAfter: Any? = null,
        direction: Direction,
        limit: Long
    ): Result<List<T>> {
        // Map iteration order decides the sort field; with mapOf that is the first key inserted.
        // An empty map gives no sort field, which also turns off the limit and the cursor.
        val sortBy = filters.keys.firstOrNull() ?: ""
        // The clause is fixed, so every entry in filters becomes a whereLessThanOrEqualTo
        // condition and the other branches never run here.
        val clause = Clauses.WHERE_LESS_THAN_OR_EQUAL_TO
        return try {
            val reference = fireStore.collection(collection.path)
            var request: Query = reference
            filters.forEach { (field, value) ->
                request = when (clause) {
                    Clauses.WHERE_EQUAL_TO -> request.whereEqualTo(field, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> request.whereNotEqualTo(field, value)
                    Clauses.WHERE_LESS_THAN -> request.whereLessThan(field, value)
                    Clauses.WHERE_GREATER_THAN -> request.whereGreaterThan(field, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> request.whereLessThanOrEqualTo(field, value)
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> request.whereGreaterThanOrEqualTo(field, value)
                    Clauses.WHERE_ARRAY_CONTAINS -> request.whereArrayContains(field, value)
                    Clauses.WHERE_ARRAY_CONTAINS_ANY -> request.whereArrayContainsAny(field, value as List<*>)
                    Clauses.WHERE_IN -> request.whereIn(field, value as List<*>)
                    Clauses.WHERE_NOT_IN -> request.whereNotIn(field, value as List<*>)
                }
            }
            // The limit is only applied together with ordering, so without a sort field every
            // matching document is returned.
            if (sortBy.isNotEmpty()) {
                request = request
                    .limit(limit)
                    .orderBy(sortBy, direction)
            }
            // A startAfter cursor is positioned against the orderBy field, so it is skipped when
            // there is no ordering.
            if (sortBy.isNotEmpty() && startAfter != null) {
                request = request.startAfter(startAfter)
            }
            val document = request.get().await()
            val result = document.toObjects(type.java)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Retrieves Firestore documents from a collection whose fields are not in the given lists,
     * with optional sorting, pagination, and limit.
     *
     * @param collection The Firestore collection to query.
     * @param filters A map of query parameters where the key is the field name and the value is the filter value.
     * @param type The class type to map the documents to.
     * @param startAfter (Optional) The last document from the previous query for pagination.
     * @param orderBy The field to order the results by (empty string means no sorting).
     * @param direction The direction for sorting (ASCENDING or DESCENDING).
     * @param limit The maximum number of documents to return.
     * @return A Result containing a list of documents of type T or an error.
     */
    suspend fun <T : Any> getDocumentsWhereNotIn(
        collection: FireStoreCollection,
        filters: Map<String, List<Any>>,
        type: KClass<T>,
        startAfter: Any? = null,
        orderBy: String,
        direction: Direction,
        limit: Long
    ): Result<List<T>> {
        // The clause is fixed, so every entry becomes a whereNotIn condition on that field's list.
        val clause = Clauses.WHERE_NOT_IN
        return try {
            val reference = fireStore.collection(collection.path)
            var request: Query = reference
            filters.forEach { (field, value) ->
                request = when (clause) {
                    Clauses.WHERE_EQUAL_TO -> request.whereEqualTo(field, value)
                    Clauses.WHERE_NOT_EQUAL_TO -> request.whereNotEqualTo(field, value)
                    Clauses.WHERE_LESS_THAN -> request.whereLessThan(field, value)
                    Clauses.WHERE_GREATER_THAN -> request.whereGreaterThan(field, value)
                    Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> request.whereLessThanOrEqualTo(field, value)
                    Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> request.whereGreaterThanOrEqualTo(field, value)
                    Clauses.WHERE_ARRAY_CONTAINS -> request.whereArrayContains(field, value)
                    Clauses.WHERE_ARRAY_CONTAINS_ANY -> request.whereArrayContainsAny(field, value)
                    Clauses.WHERE_IN -> request.whereIn(field, value)
                    Clauses.WHERE_NOT_IN -> request.whereNotIn(field, value)
                }
            }
            // An empty orderBy also drops the limit and the startAfter cursor, so all matching
            // documents come back.
            if (orderBy.isNotEmpty()) {
                request = request
                    .limit(limit)
                    .orderBy(orderBy, direction)
            }
            if (orderBy.isNotEmpty() && startAfter != null) {
                request = request.startAfter(startAfter)
            }
            val document = request.get().await()
            val result = document.toObjects(type.java)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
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
            if (error != null || snapshot == null) return@addSnapshotListener
            // Each snapshot replaces the whole list rather than applying changes one by one.
            documentsFlow.value = snapshot.toObjects(type.java)
        }
        return documentsFlow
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
        fields: Map<String, Any>
    ): Result<Unit> {
        val firestore = fireStore
        val collection = firestore.document(documentPath.path)
        return try {
            // Only the listed fields change and the rest of the document stays as it is. A
            // document that does not exist makes the update fail, and that failure is returned
            // below.
            collection.update(fields).await()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
