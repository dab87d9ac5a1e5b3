/*
 * Begins a chat session bound to an AI action. It records the action in UI state, starts the
 * session in chatUiManager and adds the action's prompt as AI context, then fires three follow-up
 * tasks.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.llm.SemesterAI

internal suspend fun ChatScreenViewModel.startActionSession(
    scope: CoroutineScope, user: User, action: AiAction,
    context: Context, actionId: String
) {
    val session = ChatSession(userId = user.id, appDestination = appDestination, action = action)
    updateState { copy(currentAction = action, chatSession = session) }
    chatUiManager.startNewSession(session)
    SemesterAI.addContext(appDestination, action.prompt)
    // The context is added before this launch, so it is already in place when the greeting
    // coroutine starts.
    scope.launch { sendHiAction(action) }
    scope.launch { trackChatActionUsed(context) }
    scope.launch { incrementActionUsage(actionId) }
}
