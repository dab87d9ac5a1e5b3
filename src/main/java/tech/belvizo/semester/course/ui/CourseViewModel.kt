/*
 * Drives a course details screen by holding all of its state in one StateFlow, which every change
 * goes through via atomic update helpers. Construction loads the user, then waits until a course
 * load has finished before creating a PageEventsHandler. getCourse loads the course with its
 * university, the course units and the notes in three concurrent child coroutines, so each part
 * can fail on its own. Enrolling, proposing updates and voting write through the managers and then
 * call getCourse again so the screen reflects the server.
 */
package tech.belvizo.semester.course.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.CourseEnrollment
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.usecases.UniversityManager
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.groupAndSort

class CourseViewModel(
    private val cloudDocumentsManager: CloudDocumentsManager, private val userManager: UserManager,
    private val courseManager: CourseManager,
    private val courseUnitManager: CourseUnitManager,
    private val dataUpdatesManager: DataUpdateManager,
    private val universityManager: UniversityManager
) : ViewModel() {

    /**
     * Only this private flow is written; uiState exposes the same flow as read-only to the UI.
     */
    private val mUiState = MutableStateFlow(CourseScreenUIState())
    val uiState: StateFlow<CourseScreenUIState> = mUiState
    /**
     * Used only when a course unit load fails with an exception whose message is null.
     */
    private val cuErrorMessage =
        "There was a problem Loading Course Units, Refresh the page or contact Semester support"

    private val courseMessage =
        "There was a problem Loading Your course, Refresh the page or contact Semester support"

    init {


        // Starts the user load as soon as the ViewModel exists; it is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            getPageData()

        }


    }

    private suspend fun getPageData() {
        val user = userManager.getUser()

        updateState {
            copy(
                user = user
            )
        }
        // This suspends until the course wait in initializeEvents is satisfied, so getPageData
        // does not return before then.
        initializeEvents()
    }

    private suspend fun initializeEvents() {
        // Wait until the user is loaded and the course is no longer loading
        Utils.waitHereIf { mUiState.value.user.isEmpty() || mUiState.value.awaiting.course }

        val user = mUiState.value.user
        val course = mUiState.value.course
        val handler = PageEventsHandler(viewModelScope, userManager)
        updateState {
            copy(
                eventHandler = handler
            )
        }
        CourseScreenEvents.OnBoardCourseDataUpdate::class.objectInstance


    }

    /**
     * Handles a user who still appears in course.students but is enrolled elsewhere, for example
     * when the enrollment courseId is "A" and this course is "B". Such a user is removed from the
     * stored list field and from the local copy. It returns early if the user is not in the list
     * or is enrolled in this course.
     */
    private suspend fun removeUnEnrolledUser() {
        val course = mUiState.value.course
        val user = mUiState.value.user
        val student = course.students.firstOrNull {
            it.id == user.id
        } ?: return
        val isEnrolled = user.enrollment?.courseId == course.id
        if (isEnrolled) return

        val result = courseManager.removeFromListField(course.id, "students", student)
        val students = course.students.toMutableList().also {
            it.remove(student)
        }

        updateState {
            copy(course = course.copy(students = students))
        }

    }

    /**
     * Shows loading while the update is saved, then hides the propose-updates panel. It reloads
     * with no id, which means the user's enrolled course.
     */
    fun addDataUpdate(review: DataUpdate) = viewModelScope.launch {
        updateState {

            copy(awaiting = awaiting.copy(loading = true))
        }
        dataUpdatesManager.addDataUpdate(review)
        updateState {
            copy(
                awaiting = awaiting.copy(loading = false),
                showUi = showUi.copy(proposeUpdates = false)
            )
        }

        getCourse()


    }

    fun downVoteReview(proposedUpdate: DataUpdate) {
        viewModelScope.launch {
            dataUpdatesManager.downVoteDataUpdate(
                id = proposedUpdate.id,

                )
            getCourse()
        }
    }

    /**
     * With an empty id the user's enrollment supplies the course id. If no user or enrollment is
     * found after waiting, only the course error is set and nothing is loaded.
     */
    fun getCourse(courseId: String = "") = viewModelScope.launch {
        // Without an id, the course the user is enrolled in is loaded
        val finalCourseId = courseId.ifEmpty {
            Utils.waitHereIf(20L, 300) { mUiState.value.user.isEmpty() }
            val user = mUiState.value.user
            val enrollment = user.enrollment
            if (user.isEmpty() || enrollment == null) {
                updateState {
                    copy(
                        awaiting = awaiting.copy(course = false),
                        error = error.copy(course = "User Has No course"),
                    )
                }
                return@launch
            }
            enrollment.courseId
        }


        // Each branch below runs concurrently and ends on its own failure, so a course error does
        // not stop the units or notes from loading.
        launch {
            val course = courseManager.getCourseById(finalCourseId, reload = true).getOrElse { e ->
                updateState {
                    copy(
                        awaiting = awaiting.copy(course = false),
                        error = error.copy(course = e.message ?: courseMessage)
                    )
                }
                return@launch
            }.applyDataUpdates()

            updateState {
                copy(course = course, awaiting = awaiting.copy(course = false))
            }

            // A failed university lookup falls back to a default University instead of setting an
            // error.
            val university = universityManager.getUniversityById(course.uniId).getOrElse {
                University()
            }
            updateState {
                copy(uni = university)
            }


            // This runs only after a successful course load, so it compares against the freshly
            // loaded student list.
            removeUnEnrolledUser()
        }

        launch {
            val courseUnitList = courseUnitManager.getAllCourseUnits(
                finalCourseId,
            ).getOrElse { e ->
                updateState {
                    copy(
                        awaiting = awaiting.copy(courseUnits = false),
                        error = error.copy(courseUnits = e.message ?: cuErrorMessage)
                    )
                }
                return@launch
            }

            updateState {
                copy(
                    courseUnits = courseUnitList,
                    groupedCourseUnits = groupAndSort(
                        user, courseUnitList
                    ),
                    awaiting = awaiting.copy(courseUnits = false)
                )
            }
        }

        launch {
            val query = mapOf("courseId" to finalCourseId)

            // A failure here is ignored, and notes keep their previous value.
            val result = cloudDocumentsManager.getNotesWhereEquals(query)
            result.getOrNull()?.let {
                updateState {
                    copy(notes = it)
                }
            }
        }


    }

    /**
     * Lets a caller rewrite only the error section while the rest of the state is copied unchanged
     * in the same atomic update.
     */
    fun isError(updates: CourseScreenUIState.Companion.ErrorCourseDetailsScreen.() -> CourseScreenUIState.Companion.ErrorCourseDetailsScreen) =
        mUiState.update {
            it.copy(error = updates(it.error))
        }

    fun isLoading(updates: CourseScreenUIState.Companion.AwaitingCourseDetailsData.() -> CourseScreenUIState.Companion.AwaitingCourseDetailsData) =
        mUiState.update {
            it.copy(awaiting = updates(it.awaiting))
        }


    /**
     * Saves the enrollment, then adds the student to the local list so the screen updates before
     * the reload returns.
     */
    fun joinCourse(
        month: String,
        year: String,
        period: String,

        ) = viewModelScope.launch {

        showUi {
            copy(enrollUser = false)
        }
        isLoading {
            copy(enrollment = true)
        }

        var course = mUiState.value.course
        val user = mUiState.value.user
        val enrollment = CourseEnrollment.create(user, course, month, year, period)
        userManager.addEnrollment(enrollment)
        val student = user.copy(
            enrollment = enrollment,
        ).student ?: return@launch

        val students = course.students.toMutableList().also {
            it.add(student)
        }

        course = course.copy(students = students)

        updateState {
            copy(
                user = user.copy(enrollment = enrollment),
                course = course,

                )
        }


        isLoading {
            copy(

                enrollment = false
            )
        }
        showUi {
            copy(enrolled = true)
        }
        // getCourse returns a Job that is not awaited, so getPageData reloads the user while the
        // course loads.
        getCourse(enrollment.courseId)
        getPageData()

    }

    fun showUi(updates: CourseScreenUIState.Companion.ShowUiCourseDetails.() -> CourseScreenUIState.Companion.ShowUiCourseDetails) =
        mUiState.update {
            it.copy(showUi = updates(it.showUi))
        }

    /**
     * The vote is sent first and the enrolled course is reloaded afterwards, so vote counts come
     * from the server.
     */
    fun upVoteReview(proposedUpdate: DataUpdate) {
        viewModelScope.launch {

            dataUpdatesManager.upvoteDataUpdate(
                id = proposedUpdate.id,
            )
            getCourse()
        }
    }

    fun updateState(updates: CourseScreenUIState.() -> CourseScreenUIState) {

        // MutableStateFlow.update retries the lambda if another coroutine changed the state in
        // between, so updates may run more than once and should only build a new state.
        mUiState.update { state ->

            updates(state)
        }

    }

}
