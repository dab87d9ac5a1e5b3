package tech.belvizo.semester.firebase.fire_store

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

class FirestoreManager {
    val crashlytics: FirebaseCrashlytics = Firebase.crashlytics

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

    /**
     * Same as the KClass overload, with the type taken from the reified T at the call site.
     */
    suspend inline fun <reified T : Any> getCollection(
        reference: FireStoreCollection,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.DESCENDING,
        limit: Long = 10
    ): Result<List<T>> {
        var query: Query = fireStore.collection(reference.path)


        if (orderBy.isNotEmpty()) {
            query = query.limit(limit).orderBy(orderBy, direction)
        }

        if (orderBy.isNotEmpty() && startAfter != null) query = query.startAfter(startAfter)

        val snapshot = query.get().await()
        return if (snapshot != null) Result.success(snapshot.toObjects(T::class.java))
        else Result.failure(Throwable("Failed to fetch users"))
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

            val clause = query.get()
            val querySnapshot = clause.await()
            Result.success(querySnapshot.toObjects(type.java))


        } catch (e: Throwable){Result.failure(e)  }
    }

}
