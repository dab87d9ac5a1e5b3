/*
 * Holds the course screen's state as one immutable data class, with nested records for per-section
 * waiting flags, error messages and visible dialogs or sheets. Every field has a default, so a
 * fresh instance starts loading with the course and its units awaited.
 */
package tech.belvizo.semester.course.ui

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.groupAndSort

data class CourseScreenUIState(
    val course: Course = Course(),
    val notes: List<CloudDocument> = emptyList(),
    val uni: University = University(),
    val user: User = User(),
    val currentTab: Int = 1,
    val isLoading: Boolean = true,
    val hasError: String = "",

    val selectedTab: Int = 0,
    val courseUnits: List<CourseUnit> = listOf(),
    val groupedCourseUnits: Map<String, List<CourseUnit>> = groupAndSort(user, courseUnits),
    val universities: List<University>? = listOf(),
    val startYearAndSemesterSelection: Boolean = false,

    val isJoiningCourse: Boolean = false,
    val endJoinCourse: Boolean = false,

    val awaiting: AwaitingCourseDetailsData = AwaitingCourseDetailsData(),
    val error: ErrorCourseDetailsScreen = ErrorCourseDetailsScreen(),
    val showUi: ShowUiCourseDetails = ShowUiCourseDetails(),

    val eventHandler: PageEventsHandler? = null
) {
    companion object {
        /**
         * The course and its units start as awaited and enrollment does not, matching the initial
         * isLoading of true.
         */
        data class AwaitingCourseDetailsData(
            val course: Boolean = true,
            val courseUnits: Boolean = true,
            val enrollment: Boolean = false,
            val loading: Boolean = false,
        )

        data class ErrorCourseDetailsScreen(
            val course: String = "",
            val courseUnits: String = "",
            val enrollment: String = "",
            val user: String = ""
        )

        data class ShowUiCourseDetails(
            val enrollUser: Boolean = false,
            val enrolled: Boolean = false,
            val proposeUpdates: Boolean = false,
            val joinCourseConfirmation: Boolean = false,
            val shareBottomSheet: Boolean = false,

            )
    }
}
