/*
 * Serves course data from a Firestore collection and implements both the generic item repository
 * and the course-specific repository. The generic CRUD, filtered, paged and listening calls are
 * forwarded unchanged to a delegate bound to the course collection. Lookup by id or code,
 * per-university listing, student roster edits and course requests go through a separately held
 * FirestoreManager. The custom queries and the delegate read the same CourseCollectionN path, so
 * both routes see the same documents.
 */
package tech.belvizo.semester.course.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.Query
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.domain.repositories.CourseRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.universities.ui.CourseRequest
import util.toFailureResult

class CourseRepositoryImpl : AppRepository<Course>,
    CourseRepository {
    /**
     * Generic repository bound to the course collection and the Course type; every AppRepository
     * override below returns its result as is.
     */
    private val delegate = AppRepositoryFirestoreImpl<Course>(
        collection = CourseCollectionN,
        type = Course::class
    )

    /**
     * Built on first use, so callers that only use delegated methods never create it.
     */
    private val fsManager by lazy { FirestoreManager() }

    override suspend fun getCourseById(courseId: String): Result<Course> {
        if (courseId.isEmpty()) {
            // An empty value is rejected before any query, so it never reaches the length check
            // below.
            return "Course code is empty".toFailureResult()
        }

        // Values longer than 15 characters are looked up by id, shorter ones by course code
        val conditions = if (courseId.length > 15) {
            mapOf("id" to courseId)
        } else {
            mapOf("code" to courseId)
        }

        val collection = fsManager.fireStore.collection(CourseCollectionN.path)
        var query: Query? = null
        // The first entry starts the query from the collection and any later entry chains another
        // equality filter onto it. Each map here holds exactly one entry.
        for ((key, value) in conditions) {
            query = query?.whereEqualTo(key, value) ?: collection.whereEqualTo(key, value)
        }

        // await suspends until the Firestore task finishes, and toObjects maps each matching
        // document to a Course.
        val data = query?.get()?.await()?.
        toObjects(Course::class.java)
            ?: return Result.failure(Throwable("Failed to fetch $collection"))

        // If several documents match, only the first one returned is kept. No match gives a
        // "Course not found" failure rather than a null course.
        val course = data.firstOrNull() ?: kotlin.run {
            return Result.failure(Exception("Course not found"))
        }
        return Result.success(course)
    }

    /**
     * Matches courses whose uniId field equals universityId. No match gives a successful empty
     * list, not a failure.
     */
    override suspend fun getCoursesInUniversity(universityId: String): Result<List<Course>> {
        val collection = fsManager.fireStore.collection(CourseCollectionN.path)
        var query: Query? = null
        // Same single-filter chaining as in getCourseById, with uniId as the only key.
        for ((key, value) in mapOf("uniId" to universityId)) {
            query = query?.whereEqualTo(key, value) ?: collection.whereEqualTo(key, value)
        }

        return query?.get()?.await()?.toObjects(Course::class.java)?.let { Result.success(it) }
            ?: Result.failure(Throwable("Failed to fetch $collection"))
    }

    override suspend fun addStudent(
        courseId: String,
        enrolledStudent: Student
    ): Result<Unit> {
        // The target document is built from courseId, and the Student is passed as the element for
        // the "students" array field.
        return fsManager.addToArrayInDocumentN(
            reference = CourseDocumentN(courseId = courseId),
            field = "students",
            data = enrolledStudent
        )
    }

    override suspend fun removeStudent(
        courseId: String,
        enrolledStudent: Student
    ): Result<Unit> {
        // Uses the same document reference and "students" field as addStudent, so a roster entry
        // added there is addressed the same way here.
        return fsManager.deleteFromArrayInDocumentN(
            documentPath = CourseDocumentN(courseId = courseId),
            listField = "students",
            value = enrolledStudent
        )
    }

    override suspend fun requestCourse(
        courseRequest: CourseRequest
    ): Result<Unit> {
        // The request is stored under its own id as the key, so two requests that share an id are
        // written to the same key.
        return fsManager.addToCollection(
            reference = CourseRequestCollection,
            data = courseRequest,
            key = courseRequest.id,
        )
    }

    /**
     * Unlike the other writes, this returns Result<Void> because it passes the delegate's result
     * straight through.
     */
    override suspend fun add(
        id: String,
        item: Course
    ): Result<Void> {
        return delegate.add(id, item)
    }

    override suspend fun getById(id: String): Result<Course> {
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

    /**
     * From here down each method only forwards to the delegate. Argument order differs between
     * methods: for example, limit comes first here but last in getItemsWhereIn, so calls must be
     * matched to each signature.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<Course>> {
        return delegate.getAll(limit, startAfter, orderBy, direction)
    }

    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<Course>> {
        return delegate.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)
    }

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)
    }

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)
    }

    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereLessThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereGreaterThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)
    }

    /**
     * orderBy comes before startAfter here, while getItemsWhereArrayContainsAny takes startAfter
     * first.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<Course>> {
        return delegate.getItemsWhereArrayContainsAny(
            filters, startAfter, orderBy, direction, limit
        )
    }

    override suspend fun addToListField(id: String, field: String, item: Any?): Result<Unit> {
        return delegate.addToListField(id, field, item)
    }

    override suspend fun removeFromListField(id: String, field: String, item: Any?): Result<Unit> {
        return delegate.removeFromListField(id, field, item)
    }

    /**
     * Not suspending. It returns the delegate's Flow of course lists, which a collector observes.
     */
    override fun listenOnItemsCollection(): Flow<List<Course>> {
        return delegate.listenOnItemsCollection()
    }
}
