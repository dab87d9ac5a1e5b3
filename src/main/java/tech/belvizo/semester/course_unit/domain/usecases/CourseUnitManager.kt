/*
 * Loads course units through a repository, caching them per course and for the enrolled user, and
 * fills empty or short fields with LLM-generated text. Fetching a single unit runs two things in
 * parallel: gathering its data updates and generating any missing use cases, skills or
 * description. The enriched unit is written back before it is returned. LlmService and
 * AppRepository calls are delegated to the injected service and repository, so generation helpers
 * and repository methods are called directly on this class. A separate routine asks a model for a
 * JSON list of new units, with retries.
 */
package tech.belvizo.semester.course_unit.domain.usecases

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course_unit.data.CourseUnitPrompts
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.domain.repositories.CourseUnitRepository
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.defaultBasicLLM
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.utils.remove

class CourseUnitManager(
    private val repo: CourseUnitRepository,
    private val userManager: UserManager,
    private val dataUpdateManager: DataUpdateManager,
    llmService: LlmService
) : LlmService by llmService, AppRepository<CourseUnit> by repo {

    // <CourseId, List<CourseUnit>>
    private val courseUnitGroups = mutableMapOf<String, List<CourseUnit>>()


    /**
     * Returns the cached list for the course unless reload is set; otherwise queries up to 100
     * units matching courseId. Only successful results are cached, so a failed query leaves any
     * earlier entry in place. An empty successful list is cached too, so later calls reuse it
     * without querying.
     */
    suspend fun getAllCourseUnits(
        courseId: String,
        reload: Boolean = false,
    ): Result<List<CourseUnit>> {
        var cachedResults = courseUnitGroups[courseId]
        return if (cachedResults != null && !reload)
            Result.success(cachedResults)
        else
            repo.getItemsWhereEquals(mapOf("courseId" to courseId), limit = 100).also { result ->
                if (result.isSuccess) courseUnitGroups[courseId] = result.getOrThrow()
            }

    }


    /**
     * Starts one async job per missing field, keyed by field name, so the generations run
     * concurrently on the IO dispatcher. Results are then merged into a copy of the unit.
     */
    private suspend fun getMissingInferenceData(courseUnit: CourseUnit): CourseUnit =
        withContext(Dispatchers.IO) {

            var updatedUnit = courseUnit
            val jobs = mutableMapOf<String, Deferred<Any?>>()


            // Use cases are only generated when the list is empty; a non-empty list is never
            // replaced.
            if (courseUnit.useCases.isEmpty())
                jobs["useCases"] = async {
                    val prompt =
                        "What a user will be able to do after obtaining the skills taught in the course unit ${courseUnit.title}"
                    generateStringArray(
                        contentName = "Use",
                        contentDescription = prompt,
                        size = 12
                    ).getOrNull() ?: listOf()

                }


            if (courseUnit.skills.isEmpty())
                jobs["skills"] = async {
                    val prompt = "Skill sets attained by a student after pursuing a ${courseUnit.title}"
                    generateStringArray(
                        contentName = "Skill Sets",
                        contentDescription = prompt,
                        size = 20
                    ).getOrNull() ?: listOf()

                }

            // Any description under 40 characters is regenerated, so a 39-character description is
            // replaced while a 40-character one is kept.
            if (courseUnit.description.length == 0 || courseUnit.description.length < 40)
                jobs["description"] = async {
                    val prompt =
                        "Provide a 300 words description of the program ${courseUnit.title}, don't give the description a title"
                    defaultBasicLLM.generate(
                        prompt = prompt
                    ).getOrNull().apply {
                        // Usage is logged only when the model replied; a failed call yields an
                        // empty string.
                        this?.logUsage(
                            feature = "Course Unit Manager",
                            description = "Provide a 300 words description of a program"
                        )
                    }?.reply ?: ""

                }


            // Awaits jobs in insertion order. Generation failures have already been turned into
            // empty values, so this step gets no failed results from generation.
            val jobResults = jobs.entries.map { it.key to it.value.await() }

            for ((key, value) in jobResults) {
                when (key) {
                    "description" -> {
                        // A non-string or empty result is skipped, keeping the unit's existing
                        // description.
                        val description = value as? String ?: continue
                        if (description.isEmpty()) continue
                        updatedUnit = updatedUnit.copy(description = description)
                    }

                    else -> {
                        // An empty list is skipped, so a failed generation never overwrites skills
                        // or use cases with nothing.
                        val response = value as? List<String> ?: continue
                        if (response.isEmpty()) continue

                        when (key) {
                            "skills" -> updatedUnit =
                                updatedUnit.copy(skills = response)

                            "useCases" -> updatedUnit =
                                updatedUnit.copy(useCases = response)
                        }
                    }

                }
            }

            // Saves whenever any job ran, even if every result came back empty and the unit is
            // unchanged.
            if (jobs.isNotEmpty()) repo.apply { add(updatedUnit.id, updatedUnit) }

            return@withContext updatedUnit
        }

    /**
     * A failed fetch is returned as is. Data updates are attached after inference, so the copy
     * saved during inference does not carry them.
     */
    suspend fun getCourseUnit(unitId: String): Result<CourseUnit> = withContext(Dispatchers.IO) {
        val result = repo.getCourseUnit(unitId)
        if (result.isFailure) return@withContext result
        val courseUnit = result.getOrThrow()

        val reviews = async { dataUpdateManager.getDataUpdates(courseUnit.id) }
        val inferredUnit = async { getMissingInferenceData(courseUnit) }

        val courseReviews = reviews.await()
        return@withContext Result.success(
            inferredUnit.await().copy(dataUpdates = courseReviews)
        )

    }

    private var myCourseUnits = listOf<CourseUnit>()
    /**
     * An empty cached list counts as not loaded, so a user with no matching units triggers a query
     * on every call.
     */
    suspend fun getMyCourseUnits(reload: Boolean = false): Result<List<CourseUnit>> {
        if (myCourseUnits.isNotEmpty() && !reload) return Result.success(myCourseUnits)

        // A missing enrollment or a failed query is thrown inside runCatching and surfaces as
        // Result.failure.
        return runCatching {
            val user = userManager.getUser()
            val enrollment = user.enrollment
                ?: throw Exception("User is not Enrolled")

            // Matches units by the enrolled course, current year and academic period.
            val filters =
                mapOf(
                    "courseId" to enrollment.courseId,
                    "year" to enrollment.currentYear,
                    "semester" to enrollment.academicPeriod,
                )

            myCourseUnits = repo.getItemsWhereEquals(filters).getOrThrow()
            return@runCatching myCourseUnits
        }

    }


    suspend fun makeCourseUnitInference(
        title: String, courseName: String
    ): List<CourseUnit> {
        val prompt = CourseUnitPrompts.getCourseUnits(title, courseName)
        // Makes up to three attempts. Each attempt strips Markdown code fences and decodes
        // leniently. An unparsable or empty reply counts as a failed attempt. If all three fail,
        // the result is an empty list.
        var retries = 3
        while (retries > 0) {
            var response = listOf<CourseUnit>()
            val reply = gpt4oMini.replyMessages(prompt).getOrNull()

            if (reply != null) {
                response = runCatching {
                    Json { ignoreUnknownKeys = true }.decodeFromString<List<CourseUnit>>(
                        string = reply.reply
                            .remove("```json")
                            .remove("```")
                    )
                }.getOrElse { listOf() }
            }

            // Usage is logged for every reply received, even when decoding failed.
            reply?.logUsage(
                feature = "Course Unit Manager",
                description = "Generate Course Units  ",
                modelName = gpt4oMini.name
            )

            if (response.isNotEmpty()) return response
            retries--
        }
        return listOf()
    }


}
