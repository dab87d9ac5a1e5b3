/*
 * Implements a generic repository for one Firestore collection, turning each document into an
 * instance of T. Single-document calls build a "collection/id" path and hand the work to a
 * FirestoreManager that is created lazily and shared by this instance. Filtered list queries
 * bypass the manager's helpers and are built in getItemsWhere on the manager's Firestore instance,
 * with failures returned as a failed Result. The range-filter methods derive the sort field from
 * their first filter key, so the ordering rules of getItemsWhere also govern them.
 */
package tech.belvizo.semester.app.data.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import kotlin.reflect.KClass

/**
 * The KClass is kept so that getById, getAll, listenOnItemsCollection and toObjects can map
 * documents to T at runtime.
 */
class AppRepositoryFirestoreImpl<T : Any>(
    private val collection: FireStoreCollection,
    private val type: KClass<T>
) : AppRepository<T> {
    /**
     * Document path is the collection path and the id joined by a slash, e.g. collection "courses"
     * with id "a1" gives "courses/a1".
     */
    class ItemDocument(collectionName: String, id: String) :
        FireStoreDocument("${collectionName}/${id}")

    companion object {
        /**
         * The reified operator lets callers write AppRepositoryFirestoreImpl<Course>(collection)
         * and captures T::class instead of passing the KClass by hand.
         */
        inline operator fun <reified T : Any> invoke(collection: FireStoreCollection): AppRepositoryFirestoreImpl<T> =
            AppRepositoryFirestoreImpl(collection, T::class)
    }

    /**
     * Created on the first repository call, then reused by every method of this instance.
     */
    private val fsManager: FirestoreManager by lazy { FirestoreManager() }


    override suspend fun delete(id: String) = fsManager.deleteDocument(ItemDocument(collection.path, id))

    override suspend fun add(id: String, item: T) = fsManager.addDocument(ItemDocument(collection.path, id), item) as Result<Void>

    override suspend fun update(id: String, updates: Map<String, Any?>) = fsManager.updateDocument(ItemDocument(collection.path, id), updates)

    override suspend fun getById(id:String) = fsManager.getDocument(ItemDocument(collection.path, id), type)

    override suspend fun addToListField(id: String, field: String, item: Any?) = fsManager.addToArrayInDocumentN(ItemDocument(collection.path, id),field,item)

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ) = fsManager.deleteFromArrayInDocumentN(ItemDocument(collection.path, id), field,item)

    /**
     * Arguments are reordered to the manager's signature, with limit passed last.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ) = fsManager.getCollection(collection, type, startAfter, orderBy, direction, limit)

    override fun listenOnItemsCollection() = fsManager.listenOnCollection(collection, type)

    // Applies every filter with the given clause; ordering, limit and paging apply only when orderBy is set
    private suspend inline fun getItemsWhere(
        clauses: FirestoreManager.Companion.Clauses,
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> {
        // Reads the lazy manager once, creating it if no earlier call has done so.
        val manager = fsManager
        // Any exception thrown while building or running the query, including a failed List cast
        // below, becomes a failed Result instead of propagating.
        return runCatching {
            // Each where call returns a new Query, so reassigning it chains the filters and every
            // entry in the map is ANDed with the others.
            var query: Query = manager.fireStore.collection(collection.path)
            filters.forEach { (key, value) ->
                query = when (clauses) {
                    FirestoreManager.Companion.Clauses.WHERE_EQUAL_TO -> query.whereEqualTo(key, value)
                    FirestoreManager.Companion.Clauses.WHERE_NOT_EQUAL_TO -> query.whereNotEqualTo(key, value)
                    FirestoreManager.Companion.Clauses.WHERE_LESS_THAN -> query.whereLessThan(key, value)
                    FirestoreManager.Companion.Clauses.WHERE_GREATER_THAN -> query.whereGreaterThan(key, value)
                    FirestoreManager.Companion.Clauses.WHERE_LESS_THAN_OR_EQUAL_TO -> query.whereLessThanOrEqualTo(key, value)
                    FirestoreManager.Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO -> query.whereGreaterThanOrEqualTo(key, value)
                    FirestoreManager.Companion.Clauses.WHERE_ARRAY_CONTAINS -> query.whereArrayContains(key, value)
                    // For these three clauses the map value must be a List; any other value makes
                    // the cast throw, and the call returns a failure.
                    FirestoreManager.Companion.Clauses.WHERE_ARRAY_CONTAINS_ANY -> query.whereArrayContainsAny(key, value as List<*>)
                    FirestoreManager.Companion.Clauses.WHERE_IN -> query.whereIn(key, value as List<*>)
                    FirestoreManager.Companion.Clauses.WHERE_NOT_IN -> query.whereNotIn(key, value as List<*>)
                }
            }
            // The limit is applied only together with an ordering, so an empty orderBy returns
            // every matching document.
            if (orderBy.isNotEmpty()) {
                query = query.limit(limit).orderBy(orderBy, direction)
            }
            // The cursor also needs an ordering, because startAfter is compared against the
            // orderBy field's values.
            if (orderBy.isNotEmpty() && startAfter != null) {
                query = query.startAfter(startAfter)
            }
            // Suspends until the query completes, then converts each snapshot to type.java, so T
            // must be a class Firestore can build from a document.
            query.get().await().toObjects(type.java)
        }
    }

    /**
     * Parameter order differs between the public methods, so each one forwards its arguments into
     * getItemsWhere's order by name.
     */
    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<T>> = getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_EQUAL_TO, filters, orderBy, startAfter, direction, limit)

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> = getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_IN, filters, orderBy, startAfter, direction, limit)

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> = getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_NOT_IN, filters, orderBy, startAfter, direction, limit)

    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> = getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_ARRAY_CONTAINS, filters, orderBy, startAfter, direction, limit)

    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> = getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_ARRAY_CONTAINS_ANY, filters, orderBy, startAfter, direction, limit)

    /**
     * The sort field is the first filter key, e.g. {"credits" to 3} queries credits > 3 ordered by
     * credits with the limit applied. An empty map leaves orderBy "", so no filter, limit or
     * cursor is applied and the whole collection is returned.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> {
        val orderBy = filters.keys.firstOrNull() ?: ""
        return getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_GREATER_THAN, filters, orderBy, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> {
        val orderBy = filters.keys.firstOrNull() ?: ""
        return getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_GREATER_THAN_OR_EQUAL_TO, filters, orderBy, startAfter, direction, limit)
    }

    /**
     * With several keys, each key still gets a range filter, but only the first key in the map's
     * iteration order is used for sorting.
     */
    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> {
        val orderBy = filters.keys.firstOrNull() ?: ""
        return getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_LESS_THAN, filters, orderBy, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<T>> {
        val orderBy = filters.keys.firstOrNull() ?: ""
        return getItemsWhere(FirestoreManager.Companion.Clauses.WHERE_LESS_THAN_OR_EQUAL_TO, filters, orderBy, startAfter, direction, limit)
    }
}
