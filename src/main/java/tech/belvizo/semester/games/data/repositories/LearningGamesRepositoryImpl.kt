/*
 * Gives typed access to LearningGame records in a Firestore collection by forwarding every call,
 * arguments unchanged, to one generic Firestore repository. Filtering, paging with startAfter and
 * limit, ordering and conversion of documents into LearningGame all happen in that delegate. The
 * class keeps no state besides the delegate, so each instance behaves exactly like the generic
 * repository bound to this collection.
 */
package tech.belvizo.semester.games.data.repositories

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository

class LearningGamesRepositoryImpl : LearningGamesRepository, AppRepository<LearningGame> {
    /**
     * Created once per instance and bound to LearningGamesCollection and LearningGame::class,
     * which is what makes every result below come back as LearningGame. Because DI builds a new
     * repository on each call, separate repository instances never share a delegate.
     */
    private val delegate = AppRepositoryFirestoreImpl(LearningGamesCollection, LearningGame::class)
    override suspend fun update(
        id: String,
        updates: Map<String, Any?>
    ) = delegate.update(id, updates)
    override suspend fun getById(id: String) = delegate.getById(id)
    override suspend fun add(
        id: String,
        item: LearningGame
    ) = delegate.add(id, item)
    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ) = delegate.addToListField(id, field, item)
    override suspend fun delete(id: String) = delegate.delete(id)
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ) = delegate.getAll(limit, startAfter, orderBy, direction)
    /**
     * The only member that is not suspending: it returns a Flow instead of a one-shot result.
     */
    override fun listenOnItemsCollection(): Flow<List<LearningGame>> = delegate.listenOnItemsCollection()
    /**
     * Unlike the range queries below, this one takes orderBy and puts limit before startAfter.
     * Arguments are forwarded in the same order, so positional callers must follow each signature.
     */
    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ) = delegate.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)
    /**
     * The four comparison queries take no orderBy, only startAfter, direction and limit, in that
     * order.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereGreaterThan(filters, startAfter, direction, limit)
    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)
    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereLessThan(filters, startAfter, direction, limit)
    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)
    /**
     * The any, in and not-in queries take a list of candidate values per field instead of a single
     * value.
     */
    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereArrayContainsAny(filters, startAfter, orderBy, direction, limit)
    /**
     * Here orderBy comes before startAfter, the reverse of the neighbouring list-based queries.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)
    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)
    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ) = delegate.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)
    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ) = delegate.removeFromListField(id, field, item)
}
