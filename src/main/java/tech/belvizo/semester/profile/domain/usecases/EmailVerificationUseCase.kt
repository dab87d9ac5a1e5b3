/*
 * Exposes email verification state as an observable flow, alongside email editing, sign-out and
 * sending a verification email.
 */
package tech.belvizo.semester.profile.domain.usecases

import kotlinx.coroutines.flow.StateFlow

interface EmailVerificationUseCase {

    val emailVerificationState: StateFlow<EmailVerificationState>
    suspend fun editEmail(email: String, password: String)
    fun logOut()
    fun sendEmailVerification()
    suspend fun startEmailVerificationProcess()

}
