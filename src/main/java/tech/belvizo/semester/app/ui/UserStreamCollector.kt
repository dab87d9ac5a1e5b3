/*
 * Collects a user flow: each emitted user replaces the user in view model state and in SemesterAI,
 * and an enrollment change launches a course and unit reload.
 */
package tech.belvizo.semester.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.CourseEnrollment
import tech.belvizo.semester.llm.SemesterAI

class UserStreamCollector(
    private val viewModel: AppViewModel,
    private val user: User,
    private val currentEnrollment: CourseEnrollment?
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        viewModel.updateState {
            it.copy(
                user = value
            )
        }

        SemesterAI.user = value

        // Reload course data only when the enrollment changed
        if (currentEnrollment != value.enrollment) {
            // currentEnrollment is fixed at construction, so every later emission whose enrollment
            // differs from it reloads again; the reload is launched rather than awaited, and
            // fetchCourse runs before fetchCourseUnits.
            viewModel.viewModelScope.launch {
                viewModel.fetchCourse()
                viewModel.fetchCourseUnits()
            }
        }
    }
}
