/*
 * Zero-argument callback for one course: it asks the view model for a Pexels search on the course
 * title, then applies CourseSelectedStateUpdate to select that course.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.course.data.models.Course

internal class CourseSelectedAction(
    private val viewModel: UniversityDetailsViewModel,
    private val course: Course,
) : () -> Unit {
    override fun invoke() {
        viewModel.searchPexels(
            title = course.title,
        )

        viewModel.updateState(
            update = CourseSelectedStateUpdate(
                course = course,
            ),
        )
    }
}
