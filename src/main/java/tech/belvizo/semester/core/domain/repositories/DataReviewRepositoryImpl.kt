/*
 * Serves DataUpdate records stored in the "dataReviews" Firestore collection by forwarding every
 * repository call, with its arguments unchanged and in the same positions, to one
 * AppRepositoryFirestoreImpl bound to DataReviewsCollection and the DataUpdate class. The class
 * keeps no state of its own beyond that delegate and adds no validation, mapping or error
 * handling. Results, failures and paging behaviour are therefore whatever the delegate returns.
 * Callers page with a limit, a startAfter cursor and a sort direction, and most queries also take
 * an orderBy field; the range comparisons take none.
 */
package tech.belvizo.semester.core.domain.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.data.models.DataUpdate

class DataReviewRepositoryImpl : DataUpdatesRepository, AppRepository<DataUpdate> {
    /**
     * This is the only state, shared by every method. It is bound once to DataReviewsCollection
     * and the DataUpdate class, so all reads and writes go to that one collection.
     */
    private val delegate = AppRepositoryFirestoreImpl(
        DataReviewsCollection,
        kotlin.run { DataUpdate::class }
    )

    /**
     * The result is Result<Void> rather than Result<Unit> because that is the type the delegate's
     * add yields and it is passed straight back.
     */
    override suspend fun add(id: String, item: DataUpdate): Result<Void> {
        return delegate.add(id, item)
    }

    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.addToListField(id, field, item)
    }

    override suspend fun delete(id: String): Result<Unit> =
        delegate.delete(id)

    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<DataUpdate>> =
        delegate.getAll(limit, startAfter, orderBy, direction)

    override suspend fun getById(id: String): Result<DataUpdate> =
        delegate.getById(id)

    /**
     * This method takes orderBy before startAfter, unlike getItemsWhereArrayContainsAny. Arguments
     * are forwarded by position, and a String also fits the Any? cursor slot, so swapping the two
     * in the call would still compile.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereArrayContainsAny(filters, startAfter, orderBy, direction, limit)
    }


    /**
     * Here limit is the second parameter, before startAfter, and the call keeps exactly that order
     * when handing it on.
     */
    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<DataUpdate>> =
        delegate.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)

    /**
     * The greater-than and less-than queries, with or without equality, have no orderBy parameter,
     * so any ordering is left to the delegate.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereGreaterThan(filters, startAfter, direction, limit)
    }

    /**
     * Retrieves items from the Firestore collection where the specified field is greater than or equal to the given value.
     *
     *
     * @param filters The fields and values to compare against.
     * @param startAfter The item to start after, used for pagination. Pass null to start from the beginning.
     * @param direction The direction of the sort order.
     * @param limit The maximum number of items to return.
     * @return A Result containing a list of items of type DataUpdate that match the filter.
     */
    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)
    }

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereLessThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>> {
        return delegate.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)
    }

    /**
     * This is not a suspend function; it hands back the delegate's Flow of DataUpdate lists as it
     * is.
     */
    override fun listenOnItemsCollection(): Flow<List<DataUpdate>> =
        delegate.listenOnItemsCollection()

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> =
        delegate.removeFromListField(id, field, item)

    /**
     * The updates map of field names to new values is passed through without any check of its
     * keys.
     */
    override suspend fun update(id: String, updates: Map<String, Any?>): Result<Unit> =
        delegate.update(id, updates)

}
