/*
 * Course data access with a cache and model-based enrichment on top of CourseRepository and
 * LlmService. Storage reads and writes pass straight to the repository, and model calls pass to
 * llmService. getCourseById serves courses from fetchedCourses. On a miss or reload it fetches the
 * course, loads its data updates and fills empty fields by inference in parallel, then replaces
 * the cached copy. enrollStudent moves a student between courses and patches the cache after each
 * successful write. getMyCourse resolves the current user's enrolled course through getCourseById.
 */
package tech.belvizo.semester.course.domain.usecases

import com.google.firebase.firestore.Query
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.data.models.isEmpty
import tech.belvizo.semester.course.data.models.isNotEmpty
import tech.belvizo.semester.course.domain.repositories.CourseRepository
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.LlmSettings
import tech.belvizo.semester.llm.data.defaultBasicLLM
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.universities.data.UniversityPrompts

/**
 * LlmService is implemented by delegation to llmService, and the explicit overrides below forward
 * to that same instance, so every model call made here reaches one service.
 */
class CourseManager(
    private val userRepo: UserRepository,
    internal val repository: CourseRepository,
    private val llmService: LlmService,
    internal val dataUpdateManager: DataUpdateManager,
) : AppRepository<Course>, LlmService by llmService {
    /**
     * Entries are found by id with firstOrNull, so only the first match counts. Updates remove the
     * old instance and append a new copy, which moves that course to the end of the list.
     */
    internal val fetchedCourses = mutableListOf<Course>()

    /**
     * The course touched is the one named by student.courseId, not a separate argument; the same
     * holds for removal below.
     */
    private suspend fun enrollUserInCourse(student: Student) = repository.addStudent(student.courseId, student)

    private suspend fun removeUserFromCourse(student: Student) = repository.removeStudent(student.courseId, student)

    override suspend fun add(
        id: String,
        item: Course,
    ) = repository.add(id, item)

    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?,
    ) = repository.addToListField(id, field, item)

    override suspend fun delete(id: String) = repository.delete(id)

    /**
     * When oldStudent is null, only the enrolment runs. A failed removal does not change the
     * returned Result, which is the enrolment's Result.
     */
    suspend fun enrollStudent(
        oldStudent: Student?,
        newStudent: Student,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // async starts each write at once, so the removal and the enrolment run concurrently
        // rather than one after the other.
        val removal = oldStudent?.let { async { removeUserFromCourse(it) } }
        val enrolment = async { enrollUserInCourse(newStudent) }

        // A cached entry changes only once its write is stored: the old course's entry loses the
        // old student and the new course's entry gets the new one. A course that was never cached
        // is left alone. A failed enrolment is returned, not thrown.
        if (oldStudent != null && removal?.await()?.isSuccess == true) {
            fetchedCourses.firstOrNull { it.id == oldStudent.courseId }?.let { course ->
                fetchedCourses.remove(course)
                // The minus operator drops an element equal to oldStudent. A cached student that
                // differs in any compared field stays in the list.
                fetchedCourses.add(course.copy(students = course.students - oldStudent))
            }
        }
        // onSuccess returns its receiver, so the enrolment Result becomes the value of
        // withContext.
        enrolment.await().onSuccess {
            fetchedCourses.firstOrNull { it.id == newStudent.courseId }?.let { course ->
                fetchedCourses.remove(course)
                val updatedCourse = course.copy(students = course.students + newStudent)
                fetchedCourses.add(updatedCourse)
            }
        }
    }

    /**
     * with(llmService) makes llmService the innermost receiver, so generate resolves to its member
     * extension instead of calling this override again.
     */
    override suspend fun LanguageModel.generate(prompt: String) =
        with(llmService) {
            generate(prompt)
        }

    /**
     * The calls in getMissingInferenceData omit onHouse and model, so they take the defaults
     * declared on the interface.
     */
    override suspend fun generateStringArray(
        contentName: String,
        contentDescription: String,
        size: Int,
        onHouse: Boolean,
        model: LanguageModel,
    ) = llmService.generateStringArray(contentName, contentDescription, size, onHouse, model)

    /**
     * This and the other query, listen and update methods forward unchanged to repository. They
     * neither read nor update fetchedCourses, so the cache can hold older data than they return.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
    ) = repository.getAll(limit, startAfter, orderBy, direction)

    override suspend fun getById(id: String) = repository.getById(id)

    /**
     * Example: a cached non-empty course with reload false returns at once with no repository
     * call; reload true refetches and replaces it. A repository failure is returned as is. An
     * exception thrown during enrichment becomes a failure through mapCatching and leaves the
     * cache unchanged.
     */
    suspend fun getCourseById(
        courseId: String,
        reload: Boolean = false,
    ): Result<Course> =
        withContext(Dispatchers.IO) {
            // A default Course() stands for a cache miss; the isEmpty and isNotEmpty checks below
            // decide which path is taken.
            val currentCourse = fetchedCourses.firstOrNull { it.id == courseId } ?: Course()
            if (!reload and currentCourse.isNotEmpty()) {
                return@withContext Result.success(currentCourse)
            }
            repository.getCourseById(courseId).mapCatching { course ->
                // Data updates and model inference run concurrently within their own scope.
                val fullCourse = coroutineScope {
                    val dataUpdates = async { dataUpdateManager.getDataUpdates(course.id) }
                    val missingInferenceData = async { getMissingInferenceData(course) }

                    val updates = dataUpdates.await()
                    missingInferenceData.await().copy(dataUpdates = updates)
                }

                if (currentCourse.isEmpty()) {
                    // The cache receives the course with its inferred fields and dataUpdates.
                    fetchedCourses += fullCourse
                } else {
                    // The stale copy is removed before the new one is added, so a reload leaves
                    // one entry for this id.
                    fetchedCourses.remove(currentCourse)
                    fetchedCourses += fullCourse
                }
                fullCourse
            }
        }

    suspend fun getCoursesInUniversity(universityId: String) = repository.getCoursesInUniversity(universityId)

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
     * A failed user lookup falls back to User(). A user without an enrollment gets a successful
     * empty Course rather than a failure.
     */
    suspend fun getMyCourse(reload: Boolean = false): Result<Course> =
        withContext(Dispatchers.IO) {
            val user = userRepo.getAppUser().getOrNull() ?: User()
            val enrollment = user.enrollment ?: return@withContext Result.success(Course())
            val courseId = enrollment.courseId
            getCourseById(courseId, reload)
        }

    override fun listenOnItemsCollection() = repository.listenOnItemsCollection()

    /**
     * Trace: retries starts at 3, and each empty result pre-decrements it to 2, then 1, then 0.
     * That allows at most three requests, after which an empty list is returned.
     */
    suspend fun makeCourseInference(
        query: String,
        universityName: String,
    ): List<Course> {
        var courses: List<Course>
        var retries = 3
        val prompt = UniversityPrompts.coursesInferencePrompt(query, universityName)
        // Ask the model again while the parsed list stays empty, up to three attempts
        do {
            // A failed request and a reply that cannot be converted both produce an empty list and
            // use up an attempt. Usage is logged only when a reply arrived.
            val aiMessage = gpt4oMini.replyMessages(prompt).getOrNull()
            courses = aiMessage?.to<List<Course>>() ?: emptyList()
            aiMessage?.logUsage("Course Manager", "Generate a list of courses", gpt4oMini.name)
        } while (courses.isEmpty() && --retries > 0)

        return courses
    }

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?,
    ) = repository.removeFromListField(id, field, item)

    /**
     * The same receiver rule applies here and in the two extension overrides below: the call
     * reaches llmService's member extension, not this class.
     */
    override suspend fun LanguageModel.replyChat(chatMessages: List<ChatMessage>) =
        with(llmService) {
            replyChat(chatMessages)
        }

    override suspend fun replyChat(settings: LlmSettings) = llmService.replyChat(settings)

    override suspend fun LanguageModel.replyMessages(aiMessages: List<AiMessage>) =
        with(llmService) {
            replyMessages(aiMessages)
        }

    override suspend fun LanguageModel.streamReply(messages: List<AiMessage>) =
        with(llmService) {
            streamReply(messages)
        }

    override suspend fun update(
        id: String,
        updates: Map<String, Any?>,
    ) = repository.update(id, updates)

    override fun streamReply(settings: LlmSettings) = llmService.streamReply(settings)

    // Fills empty course fields with model output and saves the course when anything had to be inferred
    private suspend fun getMissingInferenceData(course: Course) =
        withContext(Dispatchers.IO) {
            var returnCourse = course
            // Each key names the Course field it fills and must match a branch in the when below,
            // or its result is ignored.
            val dataToInfer = mutableMapOf<String, Deferred<Any>>()
            // A failed generation yields an empty list, so the field keeps its original empty
            // value.
            if (returnCourse.careerOptions.isEmpty())
                dataToInfer["careerOptions"] = async {
                    generateStringArray(
                        contentName = "Career Option",
                        contentDescription = "Career Options available for students pursuing ${course.title}",
                        size = 10,
                    ).getOrNull() ?: emptyList()
                }
            if (returnCourse.objectives.isEmpty())
                dataToInfer["objectives"] = async {
                    generateStringArray(
                        contentName = "Program Objectives",
                        contentDescription = "Program Objectives for the program ${course.title}",
                        size = 10,
                    ).getOrNull() ?: emptyList()
                }
            if (returnCourse.skills.isEmpty())
                dataToInfer["skills"] = async {
                    generateStringArray(
                        contentName = "Skill Sets",
                        contentDescription = "Skill sets attained by a student after pursuing a ${course.title}",
                        size = 20,
                    ).getOrNull() ?: emptyList()
                }
            if (returnCourse.description.isEmpty())
                dataToInfer["description"] = async {
                    // A failed generation yields an empty string, which the check below ignores,
                    // leaving the description empty.
                    defaultBasicLLM.generate("Provide a 300 words description of the program ${course.title}, don't give the description a title")
                        .getOrNull()
                        ?.apply {
                            logUsage("Course Manager", "Provide a 300 words description of a program")
                        }?.reply ?: ""
                }
            // Every job is awaited before any field is applied. An exception from one job
            // propagates out of this method instead of being turned into an empty value.
            dataToInfer.mapValues { (_, value) -> value.await() }.forEach { (key, value) ->
                when (key) {
                    "description" -> {
                        if (value is String && value.isNotEmpty()) returnCourse =
                            returnCourse.copy(description = value)
                    }
                    else -> {
                        if (value is List<*> && value.isNotEmpty()) {
                            returnCourse =
                                when (key) {
                                    "careerOptions" ->
                                        returnCourse.copy(careerOptions = value as List<String>)
                                    "objectives" ->
                                        returnCourse.copy(objectives = value as List<String>)
                                    "skills" ->
                                        returnCourse.copy(skills = value as List<String>)
                                    else ->
                                        returnCourse
                                }
                        }
                    }
                }
            }
            // The course is written back whenever any field was missing, even if every inference
            // came back empty. Example: with only skills empty, one job runs and the whole course
            // is saved with add.
            if (dataToInfer.isNotEmpty()) {
                repository.add(returnCourse.id, returnCourse)
            }
            returnCourse
        }
}
