/*
 * Sends the given AI action through the chat UI manager as a message.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.ai_actions.domain.models.AiAction

internal suspend fun sendAiActionMessage(viewModel: PdfScreenViewModel, action: AiAction) {
    viewModel.chatUiManager.sendMessage(action = action)
}
