/*
 * Deletes one chat message through the data manager by its message id.
 */
package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.chat.data.models.ChatMessage

suspend fun ChatUiManagerImpl.deleteMessage(message: ChatMessage) {
    chatDataManager.deleteChatMessage(message.messageId)
}
