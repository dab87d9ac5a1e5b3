/*
 * Implements the game-question repository on Firestore by forwarding every call to one
 * AppRepositoryFirestoreImpl bound to GameQuestionsCollection and GameQuestion::class. Each query,
 * write, list-field edit and listener passes its arguments through unchanged and returns the
 * delegate's result. Paging, ordering, limits and errors are therefore handled wholly by the
 * delegate. The class holds no state besides that delegate, and no call depends on another having
 * run first.
 */
package tech.belvizo.semester.games.data.repositories

import com.google.firebase.firestore.Query
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository

/**
 * Implements both the game-specific interface and AppRepository<GameQuestion>, so one instance
 * serves callers of either; each override's return type is inferred from the delegate and must
 * still satisfy both interfaces.
 */
class GameQuestionsRepositoryImpl : GameQuestionsRepository, AppRepository<GameQuestion> {
    /**
     * Each repository instance builds its own delegate, while the collection object it targets is
     * a shared singleton.
     */
    private val delegate = AppRepositoryFirestoreImpl(
        GameQuestionsCollection,
        GameQuestion::class
    )

    /**
     * Arguments are forwarded positionally in the order limit, startAfter, orderBy, direction.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ) = delegate.getAll(limit, startAfter, orderBy, direction)

    /**
     * Unlike the other members this is not suspend, so it can be called outside a coroutine.
     */
    override fun listenOnItemsCollection() =
        delegate.listenOnItemsCollection()

    /**
     * The four comparison queries take no orderBy, only filters, startAfter, direction and limit.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereGreaterThan(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereLessThan(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)

    /**
     * orderBy precedes startAfter here, while the list-filter methods below put startAfter first;
     * since both are forwarded by position, reordering one requires reordering the delegate call.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) =
        delegate.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)

    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ) =
        delegate.getItemsWhereArrayContainsAny(filters, startAfter, orderBy, direction, limit)

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ) =
        delegate.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ) =
        delegate.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)

    override suspend fun getById(id: String) =
        delegate.getById(id)

    override suspend fun add(id: String, item: GameQuestion) =
        delegate.add(id, item)

    override suspend fun update(
        id: String,
        updates: Map<String, Any?>
    ) =
        delegate.update(id, updates)

    override suspend fun delete(id: String) =
        delegate.delete(id)

    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ) =
        delegate.addToListField(id, field, item)

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ) =
        delegate.removeFromListField(id, field, item)

    /**
     * limit is second here, unlike the other queries.
     */
    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ) =

        delegate.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)

}
