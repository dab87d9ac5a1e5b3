/*
 * Declares the repository contract for DataUpdate records by redeclaring AppRepository<DataUpdate>
 * members with the concrete type, adding no members of its own. DataReviewRepositoryImpl
 * implements it by forwarding each call to a Firestore-backed delegate. Query methods return a
 * Result wrapping a list and page through a limit and a startAfter cursor, with Firestore's
 * Query.Direction setting the sort order.
 */
package tech.belvizo.semester.core.domain.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.core.data.models.DataUpdate

interface DataUpdatesRepository : AppRepository<DataUpdate> {
    /**
     * add returns Result<Void>, while the other writes here return Result<Unit>.
     */
    override suspend fun add(id: String, item: DataUpdate): Result<Void>
    override suspend fun addToListField(id: String, field: String, item: Any?): Result<Unit>

    override suspend fun delete(id: String): Result<Unit>
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<DataUpdate>>

    override suspend fun getById(id: String): Result<DataUpdate>
    /**
     * orderBy precedes startAfter here but follows it in getItemsWhereArrayContainsAny,
     * getItemsWhereIn and getItemsWhereNotIn. Implementations and callers must keep each method's
     * own order.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    /**
     * Each filter maps a field to a list of candidate values, not to a single value as in
     * getItemsWhereArrayContains.
     */
    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    /**
     * limit is the second parameter here, while getAll puts it first and the other queries put it
     * last.
     */
    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<DataUpdate>>

    /**
     * The range comparisons take no orderBy parameter, only the filters, the cursor, the direction
     * and the limit.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DataUpdate>>

    override fun listenOnItemsCollection(): Flow<List<DataUpdate>>
    override suspend fun removeFromListField(id: String, field: String, item: Any?): Result<Unit>
    override suspend fun update(id: String, updates: Map<String, Any?>): Result<Unit>
}
