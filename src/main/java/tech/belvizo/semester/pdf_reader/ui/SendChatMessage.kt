/*
 * Sends free text through the chat UI manager's message parameter.
 */
package tech.belvizo.semester.pdf_reader.ui

internal suspend fun sendChatMessage(viewModel: PdfScreenViewModel, message: String) {
    viewModel.chatUiManager.sendMessage(message = message)
}
