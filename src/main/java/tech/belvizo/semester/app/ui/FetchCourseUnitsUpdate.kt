/*
 * Captures a course-unit list and, when invoked, returns a copy of the given HomeScreenState with
 * only courseUnits replaced by it.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.course_unit.data.models.CourseUnit

class FetchCourseUnitsUpdate(
    private val courseUnits: List<CourseUnit>
) {
    suspend operator fun invoke(
        state: HomeScreenState
    ) = state.copy(
        courseUnits = courseUnits
    )
}
