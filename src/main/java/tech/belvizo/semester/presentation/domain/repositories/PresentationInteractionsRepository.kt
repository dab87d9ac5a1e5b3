/*
 * Declares the data-access contract for PresentationInteraction records. Reads and writes are
 * suspend functions, and each wraps its outcome in a Result. A separate non-suspend Flow observes
 * the whole collection. Query methods take a field map, a Long limit, a nullable startAfter value
 * and a Firestore Query.Direction. How these become a concrete query is left to implementations.
 */
package tech.belvizo.semester.presentation.domain.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction

/**
 * Redeclares every AppRepository member for presentation interactions, typed to
 * PresentationInteraction.
 */
interface PresentationInteractionsRepository : AppRepository<PresentationInteraction> {
    /**
     * Paging inputs are the Long limit and the nullable startAfter. direction is Firestore's
     * ascending or descending Query.Direction, applied together with orderBy.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<PresentationInteraction>>

    override suspend fun getById(uuid: String): Result<PresentationInteraction>

    /**
     * Unlike delete and update, which report Result<Unit>, add reports success as Result<Void>, as
     * AppRepository declares it.
     */
    override suspend fun add(id: String, item: PresentationInteraction): Result<Void>

    override suspend fun delete(id: String): Result<Unit>

    override suspend fun update(id: String, fields: Map<String, Any?>): Result<Unit>

    /**
     * This method takes limit before startAfter, while the other filter queries put startAfter
     * first. Callers passing positional arguments must follow each signature separately.
     */
    override suspend fun getItemsWhereEquals(
        fields: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<PresentationInteraction>>

    /**
     * The greater-than and less-than queries take no orderBy parameter, unlike getAll and the
     * equality, membership and array queries.
     */
    override suspend fun getItemsWhereGreaterThan(
        fields: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        fields: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    /**
     * In, NotIn and ArrayContainsAny map each field to a List of candidate values, whereas the
     * other filters map each field to a single value.
     */
    override suspend fun getItemsWhereIn(
        fields: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    override suspend fun getItemsWhereNotIn(
        fields: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    override suspend fun getItemsWhereArrayContainsAny(
        fields: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    /**
     * Here orderBy comes before startAfter, the reverse of getItemsWhereIn and its siblings, so
     * positional calls must not be copied between them.
     */
    override suspend fun getItemsWhereArrayContains(
        fields: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    override suspend fun getItemsWhereLessThan(
        fields: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    override suspend fun getItemsWhereLessThanOrEqualTo(
        fields: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<PresentationInteraction>>

    /**
     * Both list-field operations name one record by id and one field by name, and they accept a
     * nullable value.
     */
    override suspend fun addToListField(id: String, field: String, value: Any?): Result<Unit>

    override suspend fun removeFromListField(id: String, field: String, value: Any?): Result<Unit>

    /**
     * Not suspend. Item lists arrive as Flow emissions while the flow is collected.
     */
    override fun listenOnItemsCollection(): Flow<List<PresentationInteraction>>
}
