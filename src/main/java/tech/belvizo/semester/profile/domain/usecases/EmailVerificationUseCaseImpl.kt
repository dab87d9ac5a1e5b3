/*
 * Implements email verification on top of FirebaseAuth, keeping results in one MutableStateFlow
 * that callers read as a read-only StateFlow. The state is filled from the current Firebase user
 * at construction. Failed email edits write their error into it. Every change goes through
 * updateEmailVerificationState, a compare-and-set loop. Verification start also posts or completes
 * the VerifyEmailAddress app event.
 */
package tech.belvizo.semester.profile.domain.usecases

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.VerifyEmailAddress
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.utils.loadData

class EmailVerificationUseCaseImpl(
    private val auth: FirebaseAuth,
    private val userManager: UserManager
) : EmailVerificationUseCase {
    private var newEmail = ""
    private var newPassword = ""

    private val mEmailVerificationState = MutableStateFlow(EmailVerificationState())
    override val emailVerificationState: StateFlow<EmailVerificationState> = mEmailVerificationState.asStateFlow()

    /**
     * The initial state copies the signed-in user's email and last sign-in timestamp; with no user
     * they stay "" and 0L.
     */
    init {
        val authUser = auth.currentUser
        updateEmailVerificationState {
            userToVerificationState(authUser, it)
        }
    }

    private fun userToVerificationState(
        user: FirebaseUser?,
        state: EmailVerificationState
    ): EmailVerificationState =
        state.copy(
            email = user?.email ?: "",
            lastAuthenticatedDate = user?.metadata?.lastSignInTimestamp ?: 0L
        )

    /**
     * Email changes are delegated to userManager through loadData. The second lambda gets a
     * possibly null error message and falls back to a fixed text.
     */
    override suspend fun editEmail(email: String, password: String) {
        loadData(
            {
                newEmail = email
                newPassword = password
                userManager.editEmail(email, password)
            },
            { error ->
                val message = error ?: "Could not update email"
                // promptToLogOut uses a case-sensitive substring match: "This operation requires
                // recent authentication" contains "recent", so it becomes true, while "Recent
                // login needed" does not.
                updateEmailVerificationState {
                    it.copy(
                        error = message,
                        promptToLogOut = message.contains("recent") || message.contains("authentication")
                    )
                }
            }
        )
    }

    override fun logOut() = auth.signOut()

    /**
     * Does nothing when no user is signed in; the returned Firebase task is not observed.
     */
    override fun sendEmailVerification() {
        auth.currentUser?.sendEmailVerification()
    }

    /**
     * Returns early without a signed-in user. A verified user completes the VerifyEmailAddress
     * event; otherwise the event is added and a verification email is sent.
     */
    override suspend fun startEmailVerificationProcess() {
        val user = auth.currentUser ?: return
        when {
            user.isEmailVerified -> {
                AppEventHandler.completeEvent(VerifyEmailAddress)
            }

            else -> {
                AppEventHandler.addEvent(VerifyEmailAddress)
                user.sendEmailVerification()
            }
        }
    }

    // Retries until the state is replaced atomically.
    fun updateEmailVerificationState(update: (EmailVerificationState) -> EmailVerificationState) {
        val mEmailVerificationState = this.mEmailVerificationState
        // The update function can run several times under contention, so it must be side-effect
        // free.
        do {
            val previous = mEmailVerificationState.value
        } while (!mEmailVerificationState.compareAndSet(previous, update(previous)))
    }
}
