/*
 * Gives access to DocumentShareAbilityVerdict records in AiVerdictsCollection through one wrapped
 * AppRepositoryFirestoreImpl. Each AiVerdictsRepository member is forwarded to that delegate with
 * its arguments untouched, and the delegate's result is returned as is. Queries, writes and the
 * listener all share the delegate's collection and item class, and this class adds no state or
 * call order of its own.
 */
package tech.belvizo.semester.document.domain.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.document.data.models.DocumentShareAbilityVerdict

class AiVerdictsRepositoryImpl : AiVerdictsRepository {

    /**
     * Created once per repository instance from AiVerdictsCollection and the verdict class. Every
     * override below calls through it, so changing either argument redirects all reads, writes and
     * the listener at once.
     */
    private val delegate =
        AppRepositoryFirestoreImpl(
            collection = AiVerdictsCollection,
            type = DocumentShareAbilityVerdict::class
        )

    /**
     * This uses an expression body, so its return type is inferred from the delegate's add rather
     * than declared, and it changes if that signature changes.
     */
    override suspend fun add(id: String, item: DocumentShareAbilityVerdict) =
        delegate.add(id, item)

    /**
     * Forwards the id, the field name and the item unchanged; this class adds no check that the
     * field exists or holds a list.
     */
    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.addToListField(id, field, item)
    }

    override suspend fun delete(id: String): Result<Unit> {
        return delegate.delete(id)
    }

    /**
     * Parameters arrive as limit, startAfter, orderBy, direction, an order that differs from most
     * getItemsWhere methods below, so positional callers must follow each signature separately.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getAll(limit, startAfter, orderBy, direction)
    }

    override suspend fun getById(id: String): Result<DocumentShareAbilityVerdict> {
        return delegate.getById(id)
    }

    /**
     * Here orderBy comes before startAfter and limit comes last; the filters map is handed to the
     * delegate whole, without inspection.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereArrayContains(
            filters,
            orderBy,
            startAfter,
            direction,
            limit
        )
    }

    /**
     * This method, getItemsWhereIn and getItemsWhereNotIn take a list of candidate values per
     * field, unlike the single-value maps of the other filters.
     */
    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereArrayContainsAny(
            filters,
            startAfter,
            orderBy,
            direction,
            limit
        )
    }

    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereEquals(
            filters,
            limit,
            startAfter,
            orderBy,
            direction
        )
    }

    /**
     * This method and the three range queries after it take no orderBy, so only filters, cursor,
     * direction and limit reach the delegate.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereGreaterThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereIn(
            filters,
            startAfter,
            orderBy,
            direction,
            limit
        )
    }

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereLessThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<DocumentShareAbilityVerdict>> {
        return delegate.getItemsWhereNotIn(
            filters,
            startAfter,
            orderBy,
            direction,
            limit
        )
    }

    /**
     * This is the only member not marked suspend; it returns the delegate's Flow unwrapped and
     * leaves subscription and cancellation to whoever collects it.
     */
    override fun listenOnItemsCollection(): Flow<List<DocumentShareAbilityVerdict>> {
        return delegate.listenOnItemsCollection()
    }

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.removeFromListField(id, field, item)
    }

    /**
     * Forwards the field-to-value map as given; an empty map is passed on, not skipped here.
     */
    override suspend fun update(id: String, updates: Map<String, Any?>): Result<Unit> {
        return delegate.update(id, updates)
    }
}
