package tech.belvizo.semester.presentation.domain.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.core.domain.repositories.AppRepository

/**
 * Redeclares every AppRepository member for presentations. All results are Result<Any?>, so
 * callers cast the payload themselves.
 */
interface PresentationRepository : AppRepository {
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<Any?>

    override suspend fun getById(uuid: String): Result<Any?>

    override suspend fun add(id: String, item: Any): Result<Any?>

    override suspend fun delete(id: String): Result<Any?>

    override suspend fun update(id: String, fields: Map<String, Any>): Result<Any?>

    /**
     * Unlike the other queries, limit comes second here. Pass arguments by name.
     */
    override suspend fun getItemsWhereEquals(
        fields: Map<String, Any>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<Any?>

    /**
     * The range queries take no orderBy parameter, unlike the equality and membership queries.
     */
    override suspend fun getItemsWhereGreaterThan(
        fields: Map<String, Any>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        fields: Map<String, Any>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun getItemsWhereIn(
        fields: Map<String, Any>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun getItemsWhereNotIn(
        fields: Map<String, Any>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    /**
     * orderBy comes before startAfter here, the reverse of its siblings. A String cursor passed by
     * position would compile in either slot.
     */
    override suspend fun getItemsWhereArrayContains(
        fields: Map<String, Any>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun getItemsWhereArrayContainsAny(
        fields: Map<String, Any>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun getItemsWhereLessThan(
        fields: Map<String, Any>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun getItemsWhereLessThanOrEqualTo(
        fields: Map<String, Any>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<Any?>

    override suspend fun addToListField(id: String, field: String, value: Any): Result<Any?>
    override suspend fun removeFromListField(id: String, field: String, value: Any): Result<Any?>

    /**
     * Not suspend. Values arrive as Flow emissions of Any? while the flow is collected.
     */
    override fun listenOnItemsCollection(): Flow<Any?>
}
