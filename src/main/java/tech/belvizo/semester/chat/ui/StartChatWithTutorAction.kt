/*
 * Starts a chat with a tutor by finding the user, looking up the tutor by id, then launching ad
 * preparation and session start on the caller's scope, or recording a not-found error.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.isEmpty

internal class StartChatWithTutorAction(
    private val viewModel: ChatScreenViewModel,
    private val tutorId: String,
    private val context: Context
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Reuses the user already held in the UI state and asks userManager only when that user is
        // empty.
        val user = if (viewModel.uiState.value.user.isEmpty()) {
            viewModel.userManager.getUser()
        } else {
            viewModel.uiState.value.user
        }
        // A null tutor falls to the error branch, while the two launches below run concurrently,
        // so the ad may still be preparing when the session starts.
        viewModel.tutorsRepo.getTutor(tutorId)
            ?.let { tutor ->
            // Start preparing tutor
            scope.launch {
                viewModel.showTutorAd(context)
            }
            // Start the chat session
            scope.launch {
                viewModel.startTutorSession(this, user, tutor, context)
            }
        } ?: viewModel.updateState {
            withTutorNotFoundError()
        }
    }


    companion object {
        internal fun ChatScreenState.withTutorNotFoundError() = copy(error = "Tutor was not found. Please try again.")
    }
}
