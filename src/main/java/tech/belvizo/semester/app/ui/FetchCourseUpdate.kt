/*
 * Same pattern for one Course: invoking yields a copy of the HomeScreenState with its course field
 * swapped.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.course.data.models.Course

class FetchCourseUpdate(
    private val course: Course
) {
    suspend operator fun invoke(
        state: HomeScreenState
    ) = state.copy(
        course = course
    )
}
