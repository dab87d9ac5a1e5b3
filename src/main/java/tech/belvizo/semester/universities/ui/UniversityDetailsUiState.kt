/*
 * Holds the university details screen's state as one immutable value: the user, university, course
 * lists, images and an optional events handler, plus grouped error texts, waiting flags and UI
 * toggles. Every field has a default, so a new instance needs no arguments and updates are made
 * with copy.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.utils.PageEventsHandler

data class UniversityDetailsUiState(
    val user: User = User(),
    val currentCourse: Course? = null,
    val university: University = University(),
    val courses: List<Course> = listOf(),
    val eventHandler: PageEventsHandler? = null,
    val inferredCourses: List<Course> = listOf(),
    val filteredCourses: List<Course> = listOf(),
    val pexelsImages: List<ImageItem> = listOf(),
    val error: ErrorUniversityDetails = ErrorUniversityDetails(),
    val awaiting: AwaitingUniversityDetails = AwaitingUniversityDetails(),
    val showUi: ShowUiUniversityDetails = ShowUiUniversityDetails(),
) {
    /**
     * The nested classes live inside the companion object, so outside code names them through the
     * companion or by import.
     */
    companion object{
        /**
         * Holds one message per operation, kept apart so each can be shown separately.
         */
        data class ErrorUniversityDetails(
            val courses: String = "",
            val university: String = "",
            val addingCourse: String = "",
            val courseInference: String = ""
        )
        /**
         * University and courses default to true, so a fresh state starts as waiting for both; the
         * other flags start false.
         */
        data class AwaitingUniversityDetails(
            val coursesInference: Boolean = false,
            val university: Boolean = true,
            val courses: Boolean = true,
            val pexelsImages: Boolean = false,
            val loading: Boolean = false
        )
        data class ShowUiUniversityDetails(
            val editCourseForm: Boolean = false,
            val courseAdded: Boolean = false,
            val proposeUpdates: Boolean = false
        )
    }
}
