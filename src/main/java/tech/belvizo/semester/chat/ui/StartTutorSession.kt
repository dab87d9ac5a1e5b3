/*
 * Begins a chat session bound to a tutor. It stores the tutor in both the screen state and the
 * chat state, starts the session in chatUiManager, then launches greeting, analytics and
 * usage-count tasks.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.tutors.domain.models.Tutor

internal suspend fun ChatScreenViewModel.startTutorSession(
    scope: CoroutineScope, user: User, tutor: Tutor, context: Context
) {
    val session = ChatSession(userId = user.id, appDestination = appDestination, tutor = tutor)
    updateState { copy(currentTutor = tutor, chatSession = session) }
    updateChatState { it.copy(selectedTutor = tutor) }
    chatUiManager.startNewSession(session)
    // Each follow-up runs in its own coroutine, so a slow one does not hold back the others.
    scope.launch { sendTutorGreeting() }
    scope.launch { trackTutorUsed(context) }
    scope.launch { incrementTutorUsage(tutor) }
}
