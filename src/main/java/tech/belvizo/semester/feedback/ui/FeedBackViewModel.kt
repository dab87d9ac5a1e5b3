/*
 * Keeps the feedback screen's state in one Compose-observable uiState and sends all six request
 * types down a single submission path. Each public submit method wraps a FeedbackManager call in a
 * suspend lambda that unwraps the Result and returns the request. startSubmission then marks the
 * screen busy, runs that lambda, can save the requester's phone, and ends in either hasSubmitted
 * or error. Account deletion goes straight to FirebaseAuth and raises requireRecentLogIn on
 * failure, which closeRequireLoginPrompt clears.
 */
package tech.belvizo.semester.feedback.ui

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.feedback.data.models.BugReport
import tech.belvizo.semester.feedback.data.models.CollaborationRequest
import tech.belvizo.semester.feedback.data.models.ContributionRequest
import tech.belvizo.semester.feedback.data.models.FeatureRequest
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.data.models.UserSupportRequest
import tech.belvizo.semester.feedback.data.models.WrongInformationReport
import tech.belvizo.semester.feedback.domain.usecases.FeedbackManager
import tech.belvizo.semester.utils.toast

/**
 * View model for the feedback screen. Submits the different kinds of support requests and
 * handles account deletion.
 */
class FeedBackViewModel(
    val context: Application,
    private val userManager: UserManager,
    private val feedbackManager: FeedbackManager
) : ViewModel() {

    /**
     * Only this class replaces the state, and every change is a copy, so fields set earlier, such
     * as user, survive later updates.
     */
    var uiState by mutableStateOf(HelpUiState())
        private set

    init {
        // The user loads asynchronously, so uiState.user keeps its HelpUiState starting value
        // until getUser returns.
        viewModelScope.launch {
            uiState =
                uiState.copy(user = userManager.getUser())
        }
    }

    fun closeRequireLoginPrompt() {
        uiState = uiState.copy(
            requireRecentLogIn = false
        )
    }

    fun deleteAccount() {
        viewModelScope.launch {
            runCatching {
                // With no signed-in user the safe-call chain evaluates to null without throwing,
                // and the toast below still runs.
                FirebaseAuth.getInstance().currentUser?.delete()?.await()
                context.toast("Account was deleted you can now proceed to create a new one.")
            }.onFailure {
                // Every exception from delete or await lands here, and each one sets
                // requireRecentLogIn.
                uiState = uiState.copy(
                    requireRecentLogIn = true
                )
            }
        }
    }

    fun reportAnIssue(bugReport: BugReport, updatePhoneNumbers: Boolean = false) {
        startSubmission(
            updatePhoneNumbers,
            errorMessage = "Could not submit problem report, please try again"
        ) {
            // getOrThrow turns a failed Result into an exception that startSubmission's
            // runCatching records as the error. Returning bugReport gives startSubmission the
            // requesterPhone it may save.
            feedbackManager.reportAProblem(bugReport).getOrThrow()
            bugReport
        }
    }


    /**
     * The expression body returns Unit, so this matches the block-bodied submit methods.
     */
    fun submitCollaborationRequest(
        request: CollaborationRequest,
        updatePhoneNumbers: Boolean = false,
    ) = startSubmission(
        updatePhoneNumbers,
        errorMessage = "Could not submit the request, please try again"
    ) {
        feedbackManager.collaborate(request).getOrThrow()
        request
    }

    fun submitContributionRequest(
        request: ContributionRequest,
        updatePhoneNumbers: Boolean = false,
    ) = startSubmission(
        updatePhoneNumbers,
        errorMessage = "Could not submit the request, please try again"
    ) {
        feedbackManager.contributeResource(request).getOrThrow()
        request
    }

    fun submitFeatureRequest(
        request: FeatureRequest,
        updatePhoneNumbers: Boolean = false,
    ) = startSubmission(
        updatePhoneNumbers,
        errorMessage = "Could not submit the request, please try again"
    ) {
        feedbackManager.requestFeature(request).getOrThrow()
        request
    }

    fun submitFeedback(feedback: GeneralFeedback, updatePhoneNumbers: Boolean = false) {
        startSubmission(
            updatePhoneNumbers, errorMessage = "Could not submit feedback, please try again"
        ) {
            feedbackManager.giveFeedback(feedback).getOrThrow()
            feedback
        }
    }

    fun submitWrongInfoReport(
        report: WrongInformationReport,
        updatePhoneNumbers: Boolean = false
    ) {
        startSubmission(
            updatePhoneNumbers,
            errorMessage = "Could not submit the report, please try again",
        ) {
            feedbackManager.submitWrongInfoReport(report).getOrThrow()
            report
        }
    }

    /**
     * isSubmitting is set synchronously, before the coroutine starts, so the UI sees the busy
     * state at once. The shown message prefers the exception's own text. For example, an exception
     * whose message is "timeout" shows "timeout", and errorMessage is used only when the message
     * is null.
     */
    private fun startSubmission(
        updatePhoneNumbers: Boolean,
        errorMessage: String,
        submission: suspend () -> UserSupportRequest
    ) {
        uiState = uiState.copy(
            isSubmitting = true
        )

        viewModelScope.launch {
            runCatching {
                val request = submission()
                // This runs only after the submission succeeded. If it throws, the request has
                // already been sent, but the state still ends with error rather than hasSubmitted.
                if (updatePhoneNumbers) userManager.updateUserPhoneNumbers(listOf(request.requesterPhone))
                uiState = uiState.copy(
                    isSubmitting = false,
                    hasSubmitted = true
                )
            }.onFailure {
                // hasSubmitted is left as it was, and the earlier state fields are carried over by
                // the copy.
                uiState = uiState.copy(
                    isSubmitting = false,
                    error = it.message ?: errorMessage
                )
            }
        }
    }

}
