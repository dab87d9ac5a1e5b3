/*
 * Declares a generic suspending data-access contract over items of type T, keyed by string ids and
 * ordered with Firestore query directions. Reads return Result-wrapped lists or single items.
 * Writes take an id plus either a whole item, a map of field updates, or one element to add to or
 * remove from a list field. Filtered queries take a map from field name to a value or a list of
 * values, plus a cursor, direction and page size that default to null, ascending and 35.
 * listenOnItemsCollection is the only non-suspending member and delivers the item list as a Flow.
 */
package tech.belvizo.semester.core.domain.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow

interface AppRepository<T> {

    suspend fun getAll(
        limit: Long = 35L,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING
    ): Result<List<T>>

    /**
     * Unlike delete, update and the list-field writes, which return Result<Unit>, success here is
     * typed Result<Void>.
     */
    suspend fun add(
        id: String,
        item: T
    ): Result<Void>

    suspend fun delete(
        id: String
    ): Result<Unit>

    suspend fun update(
        id: String,
        updates: Map<String, Any?>
    ): Result<Unit>

    fun listenOnItemsCollection(): Flow<List<T>>

    suspend fun getById(id: String): Result<T>

    suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long = 35L,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING
    ): Result<List<T>>

    suspend fun addToListField(id: String, field: String, item: Any?): Result<Unit>

    suspend fun removeFromListField(id: String, field: String, item: Any?): Result<Unit>

    /**
     * The comparison queries take no orderBy and put limit last, so their positional arguments do
     * not line up with getAll; pass arguments by name.
     */
    suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    /**
     * Here orderBy comes before startAfter, the reverse of getItemsWhereArrayContainsAny,
     * getItemsWhereIn and getItemsWhereNotIn.
     */
    suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String = "",
        startAfter: Any? = null,
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>

    suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any? = null,
        orderBy: String = "",
        direction: Query.Direction = Query.Direction.ASCENDING,
        limit: Long = 35L
    ): Result<List<T>>
}
