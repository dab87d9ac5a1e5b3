/*
 * Sends a copy of the action with its title set to "Hi"; the caller's action keeps its own title.
 */
package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.ai_actions.domain.models.AiAction

suspend fun ChatScreenViewModel.sendHiAction(action: AiAction) {
    chatUiManager.sendMessage(action = action.copy(title = "Hi"))
}
