/*
 * Drives a university details screen through one UI state flow that every method changes only via
 * updateState, so each change is a copy of the previous state. Creation loads the user and then
 * builds the page events handler once a user is present and the university is no longer loading.
 * getUniversity waits for the user, loads the university with the user's enrollment status, then
 * loads its courses. Adding a course asks a language model for a description and career options in
 * parallel before saving; data reviews and votes reload the university afterwards.
 */
package tech.belvizo.semester.universities.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import me.xdrop.fuzzywuzzy.algorithms.WeightedRatio
import tech.belvizo.semester.core.data.algolia.Algolia
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.core.domain.usecases.FetchPexelsImagesUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.defaultBasicLLM
import tech.belvizo.semester.universities.data.UniversityPrompts
import tech.belvizo.semester.universities.domain.usecases.UniversityManager
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.remove

/**
 * Implements LlmService by forwarding to llmService, so its members can be called directly on this
 * view model.
 */
class UniversityDetailsViewModel(
    private val algolia: Algolia,
    private val llmService: LlmService,
    private val userManager: UserManager,
    private val courseManager: CourseManager,
    private val universityManager: UniversityManager,
    private val dataReviewsManager: DataUpdateManager,
    private val pexelsImagesUseCase: FetchPexelsImagesUseCase
) : ViewModel(), LlmService by llmService {

	/**
	 * Only updateState writes this flow; uiState exposes the same flow read-only.
	 */
	private var mUiState = MutableStateFlow(UniversityDetailsUiState())
	val uiState: StateFlow<UniversityDetailsUiState> = mUiState.asStateFlow()

	/**
	 * If fetchUser fails or yields null, the user keeps its default value and initializeEvents is
	 * not launched.
	 */
	init {
		viewModelScope.launch {
			val user = userManager.fetchUser().getOrNull()
			user?.let {
				updateState { copy(user = user) }
				launch { initializeEvents() }
			}
		}
	}

	/**
	 * Each model failure or unparseable reply uses one retry, so at most three attempts are made.
	 * With retries 3, 2 and 1 all failing, the call at 0 returns an empty list.
	 */
	private suspend fun getCareerOptions(title: String, retries: Int = 3): List<String> {
		if (retries < 1) return emptyList()

		val result = UniversityPrompts.getCareerOptions(title)
		// The return inside onFailure exits getCareerOptions itself, so getOrThrow is reached only
		// on success.
		val response = run { defaultBasicLLM.generate(result) }.onFailure {
			return getCareerOptions(title, retries - 1)
		}.getOrThrow()

		response.logUsage("Course Manager", "Get Course Career Options")
		val json = Json { ignoreUnknownKeys = true }

		// Markdown code fences are stripped before decoding a JSON array of strings; a decode
		// error yields null and triggers a retry.
		return kotlin.runCatching {
			json.decodeFromString<List<String>>(
				response.reply
					.remove("```json")
					.remove("```")
			)
		}.getOrNull() ?: getCareerOptions(title, retries - 1)
	}

	/**
	 * The reply is used as-is. After three failed generations the description is an empty string,
	 * and the course is still saved with it.
	 */
	private suspend fun getCourseDescription(title: String, retries: Int = 3): String {
		if (retries < 1) return ""
		val result = UniversityPrompts.provideCourseDescription(title)
		val response = run { defaultBasicLLM.generate(result) }
			.onFailure { return getCourseDescription(title, retries - 1) }
			.getOrThrow()

		response.logUsage("Course Manager", "Get Course Description")
		return response.reply
	}

	/**
	 * On success courses and filteredCourses start equal, so the list shows unfiltered until
	 * filterCourses runs.
	 */
	private fun getCourses(universityId: String) = viewModelScope.launch {
		val result = courseManager.getCoursesInUniversity(universityId)
		if (result.isSuccess) {
			val courses = result.getOrThrow()
			updateState {
				copy(
					courses = courses,
					filteredCourses = courses,
					error = error.copy(courses = ""),
					awaiting = awaiting.copy(courses = false)
				)
			}
		}
		result.exceptionOrNull()?.let {
			updateState {
				copy(
					error = error.copy(courses = it.message ?: "Could not retrieve courses"),
					awaiting = awaiting.copy(courses = false)
				)
			}
		}
	}

	private suspend fun initializeEvents() {
		// The condition reads the live state, so it depends on init setting the user and
		// getUniversity clearing awaiting.university.
		Utils.waitHereIf { mUiState.value.user.isEmpty() || mUiState.value.awaiting.university }
		val user = mUiState.value.user
		val university = mUiState.value.university

		val pageEvents = PageEventsHandler(viewModelScope, userManager)

		updateState { copy(eventHandler = pageEvents) }
		UniversityDetailsScreenEvents.OnBoardUniversityReviewingInformation::class.simpleName
	}

	/**
	 * Always requests the university with true as the enrollment flag, unlike getUniversity. On
	 * failure the state is left unchanged, and courses are not reloaded.
	 */
	private fun reloadUniversity() = viewModelScope.launch {
		val result = universityManager.getUniversityById(mUiState.value.university.id, true)
		if (result.getOrNull() != null)
			updateState {
				this.copy(
					university = result.getOrThrow().applyDataUpdates()
				)
			}
	}

	fun addCourse(
		title: String,
		duration: String,
		nickname: String,
		coverImage: String,
	) {
		viewModelScope.launch {
			val universityId = mUiState.value.university.id
			// Shared failure handler: it records the error and clears the loading flag.
			val exception = {
				updateState {
					copy(
						error = error.copy(addingCourse = "Couldn't add course"),
						awaiting = awaiting.copy(loading = false)
					)
				}
			}

			// The edit form closes and loading shows before the slow model calls start.
			updateState {
				copy(
					awaiting = awaiting.copy(loading = true),
					showUi = showUi.copy(editCourseForm = false)
				)
			}

			// Both async blocks start before either is awaited, so the two model requests run
			// concurrently.
			val courseDescription = async { getCourseDescription(title) }
			val careerOptions = async { getCareerOptions(title) }
			val description = courseDescription.await()
			val options = careerOptions.await()

			// Reuse the course being edited if there is one, otherwise create a new one
			val course = mUiState.value.currentCourse?.copy(
				title = title,
				nickname = nickname,
				uniId = universityId,
				image = coverImage,
				duration = duration,
				description = description,
				careerOptions = options,
			) ?: Course(
				title = title,
				nickname = nickname,
				uniId = universityId,
				image = coverImage,
				duration = duration,
				description = description,
				careerOptions = options,
			)

			// The course is stored under its own id. After a save the list is fetched again; if
			// that fetch fails, both course lists become empty.
			courseManager.add(course.id, course).also { result ->
				if (result.isFailure) exception()
				if (result.isSuccess) {
					val courses = courseManager.getCoursesInUniversity(universityId).getOrNull() ?: emptyList()
					updateState {
						copy(
							courses = courses,
							filteredCourses = courses,
							inferredCourses = emptyList(),
							showUi = showUi.copy(courseAdded = true),
							awaiting = awaiting.copy(loading = false),
						)
					}
				}
			}
		}
	}

	/**
	 * The result of addDataUpdate is not inspected. Loading is cleared, the proposal form is
	 * hidden and the university reloads whatever the outcome.
	 */
	fun addDataReview(review: DataUpdate) = viewModelScope.launch {
		updateState { copy(awaiting = awaiting.copy(loading = true)) }
		dataReviewsManager.addDataUpdate(review).also {
			updateState {
				copy(
					awaiting = awaiting.copy(loading = false),
					showUi = showUi.copy(proposeUpdates = false),
				)
			}
			reloadUniversity()
		}
	}

	fun clearAiSuggestions() {
		updateState { copy(inferredCourses = emptyList()) }
	}

	/**
	 * The vote is sent first and the reload follows, so the refreshed university reflects it.
	 */
	fun downVoteReview(proposedUpdate: DataUpdate) {
		viewModelScope.launch {
			dataReviewsManager.downVoteDataUpdate(proposedUpdate.id)
			reloadUniversity()
		}
	}

	/**
	 * Matching is case-sensitive, so "comp" does not contain-match "Computer"; such a title stays
	 * only if WeightedRatio scores above 59. An empty query is contained in every title, so all
	 * courses are kept.
	 */
	fun filterCourses(query: String) {
		val courses = mUiState.value.courses
		updateState {
			// Keep courses whose title contains the query or closely matches it
			val filteredCourses = courses.filter {
				val ratio = WeightedRatio().apply(query, it.title)
				it.title.contains(query) || ratio > 59
			}
			copy(filteredCourses = filteredCourses)
		}
	}

	fun getUniversity(id: String) {
		// The flag is set synchronously, before the launch, so initializeEvents keeps waiting from
		// this point.
		updateState { copy(awaiting = awaiting.copy(university = true)) }
		viewModelScope.launch {
			Utils.waitHereIf { mUiState.value.user.isEmpty() }
			val enrolled = mUiState.value.user.isEnrolled()

			val result = universityManager.getUniversityById(id, enrolled)
			result.fold(
				onSuccess = { university ->
					getCourses(university.id)
					updateState {
						copy(
							university = university.applyDataUpdates(),
							error = error.copy(university = ""),
							awaiting = awaiting.copy(university = false)
						)
					}
				},
				onFailure = {
					updateState {
						copy(
							error = error.copy(university = it.message ?: "An error occurred"),
							awaiting = awaiting.copy(university = false)
						)
					}
				}
			)
		}
	}

	/**
	 * awaiting.pexelsImages stays true until the use case returns.
	 */
	fun searchPexels(title: String) {
		updateState { copy(awaiting = awaiting.copy(pexelsImages = true)) }
		viewModelScope.launch {
			val images = pexelsImagesUseCase(title)
			updateState {
				copy(
					pexelsImages = images,
					awaiting = awaiting.copy(pexelsImages = false)
				)
			}
		}
	}

	/**
	 * Previous suggestions are cleared before each run, so stale results never show beside a new
	 * query.
	 */
	fun startCoursesInference(query: String) = viewModelScope.launch {
		updateState {
			copy(
				inferredCourses = emptyList(),
				error = error.copy(courseInference = ""),
				awaiting = awaiting.copy(coursesInference = true)
			)
		}
		val universityName = mUiState.value.university.name
		val aiCourses = courseManager.makeCourseInference(query, universityName)

		// An empty result is reported as an inference failure.
		if (aiCourses.isEmpty()) updateState {
			copy(
				error = error.copy(courseInference = "Failed failed to get courses"),
				awaiting = awaiting.copy(coursesInference = false)
			)
		}
		else updateState {
			copy(
				inferredCourses = aiCourses,
				error = error.copy(courseInference = ""),
				awaiting = awaiting.copy(coursesInference = false)
			)
		}
	}

	fun upVoteReview(proposedUpdate: DataUpdate) {
		viewModelScope.launch {
			dataReviewsManager.upvoteDataUpdate(proposedUpdate.id)
			reloadUniversity()
		}
	}

	/**
	 * MutableStateFlow.update applies the lambda atomically and may run it again under contention,
	 * so the lambda should only build a new state.
	 */
	fun updateState(update: UniversityDetailsUiState.() -> UniversityDetailsUiState) {
		mUiState.update { it.update() }
	}
}
