/*
 * Profile screen state held in read-only fields; each field has a default, so ProfilePageUiState()
 * gives an empty starting state with null error and message.
 */
package tech.belvizo.semester.profile.ui

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.universities.data.models.University

data class ProfilePageUiState(
    val user: User = User(),
    val uni: University = University(),
    val course: Course = Course(),
    val darkMode: Boolean = false,
    val error: String? = null,
    val isUpdatingInterest: Boolean = false,
    val message: String? = null
)
