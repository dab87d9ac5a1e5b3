/*
 * State transform that makes the given course the current course and turns on the edit-course form
 * flag; every other field is copied unchanged.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.course.data.models.Course

internal class CourseSelectedStateUpdate(
    private val course: Course,
) : (UniversityDetailsUiState) -> UniversityDetailsUiState {
    override fun invoke(state: UniversityDetailsUiState): UniversityDetailsUiState =
        state.copy(
            currentCourse = course,
            showUi =
                state.showUi.copy(
                    editCourseForm = true,
                ),
        )
}
