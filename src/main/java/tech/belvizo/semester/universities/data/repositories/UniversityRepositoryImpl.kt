/*
 * Serves university data from Firestore in two ways. A few university-specific queries are built
 * directly through a lazily created FirestoreManager. The generic AppRepository operations are
 * forwarded to an AppRepositoryFirestoreImpl bound to the universities collection. The direct
 * queries read the collection, add equality filters where given, await the task and map the
 * snapshot into University objects wrapped in Result. Lookup by name reads a single document path,
 * while lookup by id filters on a stored "id" field and keeps the first match.
 */
package tech.belvizo.semester.universities.data.repositories

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.firebase.fire_store.UniversitiesCollection
import tech.belvizo.semester.firebase.fire_store.UniversitiesDocument
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.repositories.UniversityRepository
import tech.belvizo.semester.universities.ui.UniversityRequest

/**
 * Takes no constructor arguments, so callers can create it directly; both backing objects are
 * built inside the class.
 */
class UniversityRepositoryImpl() : UniversityRepository, AppRepository<University> {

    /**
     * Generic query and write helper fixed to UniversitiesCollection and the University type;
     * every method in the delegated section forwards its arguments to it by name.
     */
    private val delegate = AppRepositoryFirestoreImpl(
        collection = UniversitiesCollection,
        type = University::class
    )

    /**
     * Created on first use, so an instance that only calls delegated methods never builds a
     * FirestoreManager; it backs the direct queries and requestUniversity.
     */
    private val fsManager: FirestoreManager by lazy {
        FirestoreManager()
    }

    // ---- Collection query implementations ----

    override suspend fun getUniversities(): Result<List<University>> {
        val collection = UniversitiesCollection
        val limit = 35L
        // With orderBy empty, the condition below is false, so neither the limit of 35 nor the
        // direction is applied and the whole collection is fetched.
        val orderBy = ""
        val direction = Query.Direction.ASCENDING
        val query: Query = fsManager.fireStore.collection(collection.path)
        // Ordering and limit only apply when an order field is given
        val snapshot: QuerySnapshot? = (
            if (orderBy.isNotEmpty()) query.limit(limit).orderBy(orderBy, direction) else query
        ).get().await()
        // A failed task makes await throw, so such errors leave this method as exceptions rather
        // than as a failure Result; the else branch handles only a null snapshot.
        return if (snapshot != null) {
            Result.success(snapshot.toObjects(University::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch users"))
        }
    }

    /**
     * Each map entry becomes an equality clause, and the clauses must all match; e.g.
     * mapOf("country" to "Norway", "city" to "Oslo") yields collection.whereEqualTo("country",
     * "Norway").whereEqualTo("city", "Oslo").
     */
    override suspend fun getUniversitiesWhere(filters: Map<String, Any>): Result<List<University>> {
        val collection = UniversitiesCollection
        val limit = 35L
        val orderBy = ""
        val direction = Query.Direction.ASCENDING
        val collectionReference = fsManager.fireStore.collection(collection.path)
        var query: Query? = null
        // Chain one equality filter per entry onto the collection
        for ((key, value) in filters) {
            // The first entry starts from the collection reference because query is still null;
            // each later entry extends that chain.
            query = query?.whereEqualTo(key, value) ?: collectionReference.whereEqualTo(key, value)
        }
        // orderBy is empty here as well, so the limit of 35 is never applied.
        if (orderBy.isNotEmpty()) {
            query = query?.limit(limit)?.orderBy(orderBy, direction)
        }
        // With an empty filters map, query stays null, so snapshot is null and the method returns
        // a failure instead of the whole collection.
        val snapshot: QuerySnapshot? = query?.get()?.await()
        return if (snapshot != null) {
            Result.success(snapshot.toObjects(University::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch $collectionReference"))
        }
    }

    /**
     * Reads the single document at the path that UniversitiesDocument builds from name, rather
     * than running a query.
     */
    override suspend fun getUniversity(name: String): Result<University> {
        val document = UniversitiesDocument(name)
        val reference = fsManager.fireStore.document(document.path)
        return try {
            val snapshot = reference.get().await()
            // toObject gives null for a missing document; throwing turns that into the failure
            // below, alongside network and mapping errors caught by the same handler.
            val university = snapshot.toObject(University::class.java)
                ?: throw Exception("Document not found")
            Result.success(university)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Matches on a stored "id" field, not the document key, using the same filter pipeline as
     * getUniversitiesWhere with one fixed entry.
     */
    override suspend fun getUniversityById(id: String): Result<University> {
        val collection = UniversitiesCollection
        val filters = mapOf("id" to id)
        val limit = 35L
        val orderBy = ""
        val direction = Query.Direction.ASCENDING
        val collectionReference = fsManager.fireStore.collection(collection.path)
        var query: Query? = null
        // Chain one equality filter per entry onto the collection
        for ((key, value) in filters) {
            query = query?.whereEqualTo(key, value) ?: collectionReference.whereEqualTo(key, value)
        }
        if (orderBy.isNotEmpty()) {
            query = query?.limit(limit)?.orderBy(orderBy, direction)
        }
        val snapshot: QuerySnapshot? = query?.get()?.await()
        val result: Result<List<University>> = if (snapshot != null) {
            Result.success(snapshot.toObjects(University::class.java))
        } else {
            Result.failure(Throwable("Failed to fetch $collectionReference"))
        }
        // mapCatching turns an empty list into a failure carrying "University not found". When
        // several documents share the id, the first one returned wins, and an earlier failure
        // passes through unchanged.
        return result.mapCatching {
            it.firstOrNull() ?: throw Exception("University not found")
        }
    }

    /**
     * Writes to UniversityRequestsCollection, not the universities collection, using the request's
     * own id as the key, and returns addToCollection's result as is.
     */
    override suspend fun requestUniversity(universityRequest: UniversityRequest): Result<Unit> {
        return fsManager.addToCollection(
            reference = UniversityRequestsCollection,
            data = universityRequest,
            key = universityRequest.id
        )
    }

    // --- Delegated methods ----

    override suspend fun add(id: String, item: University): Result<Void> {
        // Returns Result<Void>, unlike the other writes, because it passes the delegate's result
        // through unchanged.
        return delegate.add(
            id = id,
            item = item
        )
    }

    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.addToListField(
            id = id,
            field = field,
            item = item
        )
    }

    override suspend fun delete(id: String): Result<Unit> {
        return delegate.delete(id)
    }

    /**
     * Paged counterpart to getUniversities: here limit, cursor, order field and direction come
     * from the caller instead of being fixed.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<University>> {
        return delegate.getAll(
            limit = limit,
            startAfter = startAfter,
            orderBy = orderBy,
            direction = direction
        )
    }

    /**
     * Forwards to the delegate. This is separate from getUniversityById, which builds its own
     * query on the stored "id" field.
     */
    override suspend fun getById(id: String): Result<University> {
        return delegate.getById(id)
    }

    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereArrayContains(
            filters = filters,
            orderBy = orderBy,
            startAfter = startAfter,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereArrayContainsAny(
            filters = filters,
            startAfter = startAfter,
            orderBy = orderBy,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<University>> {
        return delegate.getItemsWhereEquals(
            filters = filters,
            limit = limit,
            startAfter = startAfter,
            orderBy = orderBy,
            direction = direction
        )
    }

    /**
     * The range queries from here down take no orderBy parameter, so only filters, cursor,
     * direction and limit reach the delegate.
     */
    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereGreaterThan(
            filters = filters,
            startAfter = startAfter,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereGreaterThanOrEqualTo(
            filters = filters,
            startAfter = startAfter,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereIn(
            filters = filters,
            startAfter = startAfter,
            orderBy = orderBy,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereLessThan(
            filters = filters,
            startAfter = startAfter,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereLessThanOrEqualTo(
            filters = filters,
            startAfter = startAfter,
            direction = direction,
            limit = limit
        )
    }

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<University>> {
        return delegate.getItemsWhereNotIn(
            filters = filters,
            startAfter = startAfter,
            orderBy = orderBy,
            direction = direction,
            limit = limit
        )
    }

    /**
     * Not suspending: it returns the delegate's Flow of University lists as is.
     */
    override fun listenOnItemsCollection(): Flow<List<University>> {
        return delegate.listenOnItemsCollection()
    }

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return delegate.removeFromListField(
            id = id,
            field = field,
            item = item
        )
    }

    /**
     * Passes the id and the update map to the delegate unchanged.
     */
    override suspend fun update(
        id: String,
        updates: Map<String, Any?>
    ): Result<Unit> {
        return delegate.update(
            id = id,
            updates = updates
        )
    }

}
