/*
 * Exposes Presentation records through the PresentationRepository and AppRepository<Presentation>
 * interfaces by forwarding every call to one AppRepositoryFirestoreImpl built for
 * PresentationsCollection and the Presentation class. No method adds logic of its own: each passes
 * its arguments unchanged to the same-named delegate method and returns the delegate's Flow or
 * Result as is. The only state is that single delegate, created once per instance, so all reads,
 * writes and queries of one repository go through it.
 */
package tech.belvizo.semester.presentation.data.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.presentation.domain.models.Presentation
import tech.belvizo.semester.presentation.domain.repositories.PresentationRepository

class PresentationRepositoryImpl : PresentationRepository, AppRepository<Presentation> {
    /**
     * Passing Presentation::class together with PresentationsCollection ties this repository to
     * one collection and one element type, and neither can change after construction.
     */
    private val delegate = AppRepositoryFirestoreImpl(
        PresentationsCollection,
        Presentation::class
    )

    /**
     * The Flow comes straight from the delegate, and this class neither buffers nor transforms the
     * emitted lists.
     */
    override fun listenOnItemsCollection(): Flow<List<Presentation>> {
        return delegate.listenOnItemsCollection()
    }

    /**
     * add returns Result<Void> as the delegate gives it, while update, delete and the list-field
     * methods return Result<Unit>.
     */
    override suspend fun add(
        id: String,
        item: Presentation
    ): Result<Void> {
        return delegate.add(id, item)
    }

    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<Presentation>> {
        return delegate.getAll(limit, startAfter, orderBy, direction)
    }

    override suspend fun getById(id: String): Result<Presentation> {
        return delegate.getById(id)
    }

    override suspend fun update(
        id: String,
        updates: Map<String, Any?>
    ): Result<Unit> {
        return delegate.update(id, updates)
    }

    override suspend fun delete(id: String): Result<Unit> {
        return delegate.delete(id)
    }

    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)
    }

    /**
     * Unlike getAll and getItemsWhereEquals, this and the other comparison queries below take no
     * orderBy and put limit last, so callers and the delegate call must keep this argument order.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereGreaterThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereLessThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereGreaterThanOrEqualTo(
            filters, startAfter, direction,
            limit
        )
    }

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereLessThanOrEqualTo(
            filters,
            startAfter,
            direction,
            limit
        )
    }

    /**
     * The array-contains-any, in and not-in variants take a list of candidate values per field,
     * unlike the single value per field in the equality, comparison and array-contains queries.
     */
    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereArrayContainsAny(filters, startAfter, orderBy, direction, limit)
    }

    /**
     * This method takes orderBy before startAfter, the reverse of the neighbouring array and in
     * queries, and forwards both to the delegate in that same order.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)
    }

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Presentation>> {
        return delegate.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)
    }

    /**
     * addToListField and removeFromListField act on one named field of the document with the given
     * id, passing item through with no type check.
     */
    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.addToListField(id, field, item)
    }

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.removeFromListField(id, field, item)
    }
}
