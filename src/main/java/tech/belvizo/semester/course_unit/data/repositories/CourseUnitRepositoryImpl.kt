/*
 * Serves course units stored in the Firestore courseUnits collection. The generic reads and writes
 * pass straight through to an AppRepositoryFirestoreImpl bound to that collection and to the
 * CourseUnit class, so they behave exactly as that shared implementation does. Only getCourseUnit
 * talks to Firestore directly, through a lazily created FirestoreManager. It either fetches one
 * document by id or queries by the code field, and it returns lookup failures, including a missing
 * match, as a Result instead of throwing.
 */
package tech.belvizo.semester.course_unit.data.repositories

import com.google.firebase.firestore.Query

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await

import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.domain.repositories.CourseUnitRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

class CourseUnitRepositoryImpl : CourseUnitRepository, AppRepository<CourseUnit> {
    /**
     * This delegate is bound to the courseUnits collection, and every generic override below
     * forwards to it.
     */
    private val repository =
        AppRepositoryFirestoreImpl<CourseUnit>(
            CourseUnitCollectionN,
            CourseUnit::class,
        )
    /**
     * The manager is created on first use, and only getCourseUnit needs it.
     */
    private val fsManager: FirestoreManager by lazy { FirestoreManager() }

    override suspend fun getCourseUnit(unitId: String): Result<CourseUnit> {
        // Ids of up to 15 characters are looked up by course code, longer ones as document ids
        return if (unitId.length > 15) {
            // For an id X of 20 characters, the path is courseUnits/X and is read as a single
            // document.
            val document = CourseUnitDocumentN(unitId)
            val reference = fsManager.fireStore.document(document.path)
            try {
                val snapshot = reference.get().await()
                val courseUnit =
                    snapshot.toObject(CourseUnit::class.java) ?: throw Exception("Document not found")
                Result.success(courseUnit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            val collection = fsManager.fireStore.collection(CourseUnitCollectionN.path)
            val filters = mapOf("code" to unitId)
            val orderBy = ""
            val direction = Query.Direction.ASCENDING
            var query: Query? = null
            // The loop chains whereEqualTo calls: the first filter starts from the collection, and
            // each later one narrows the query. For unitId CS101 this yields
            // collection.whereEqualTo("code", "CS101").
            for ((key, value) in filters) {
                query = query?.whereEqualTo(key, value) ?: collection.whereEqualTo(key, value)
            }
            // Ordering and the cap of 35 results apply only when orderBy is non-empty.
            if (orderBy.isNotEmpty()) {
                query = query?.limit(35)?.orderBy(orderBy, direction)
            }
            // A failed get() is returned as a failure, like in the document branch.
            val snapshot =
                try {
                    query?.get()?.await()
                } catch (e: Exception) {
                    // This return leaves getCourseUnit entirely and skips the mapping below.
                    return Result.failure(e)
                }
            val result =
                if (snapshot != null) {
                    Result.success(snapshot.toObjects(CourseUnit::class.java))
                } else {
                    Result.failure(Throwable("Failed to fetch $collection"))
                }
            // Only the first match is kept and any others with the same code are dropped. An empty
            // result makes first() throw, and mapCatching turns that into a failure.
            result.mapCatching { it.first() }
        }
    }

    /**
     * Each override from here on passes its arguments to repository in the order it received them
     * and returns that result.
     */
    override suspend fun add(
        id: String,
        item: CourseUnit,
    ) = repository.add(id, item)

    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?,
    ) = repository.addToListField(id, field, item)

    override suspend fun delete(id: String) = repository.delete(id)

    /**
     * Parameter order differs between these query methods: getAll takes limit first, while
     * getItemsWhereIn takes it last. Callers must match each signature.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
    ) = repository.getAll(limit, startAfter, orderBy, direction)

    override suspend fun getById(id: String) = repository.getById(id)

    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)

    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereArrayContainsAny(filters, startAfter, orderBy, direction, limit)

    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
    ) = repository.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)

    /**
     * The greater-than and less-than variants take no orderBy argument.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereGreaterThan(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereLessThan(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long,
    ) = repository.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)

    /**
     * This method does not suspend; it returns the delegate's Flow, which emits the collection's
     * course units as a list.
     */
    override fun listenOnItemsCollection(): Flow<List<CourseUnit>> =
        repository.listenOnItemsCollection()

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?,
    ) = repository.removeFromListField(id, field, item)

    override suspend fun update(
        id: String,
        updates: Map<String, Any?>,
    ) = repository.update(id, updates)
}
