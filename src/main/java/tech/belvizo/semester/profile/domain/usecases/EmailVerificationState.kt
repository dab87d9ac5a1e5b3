/*
 * Immutable snapshot of email verification state; defaults mean no error, email or sign-in time.
 */
package tech.belvizo.semester.profile.domain.usecases

data class EmailVerificationState(
    val error: String = "",
    val email: String = "",
    val lastAuthenticatedDate: Long = 0L,
    val promptToLogOut: Boolean = false
)
