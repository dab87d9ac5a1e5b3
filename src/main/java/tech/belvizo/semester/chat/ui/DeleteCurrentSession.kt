/*
 * Deletes the chat session whose id is held in the current state.
 */
package tech.belvizo.semester.chat.ui

suspend fun ChatUiManagerImpl.deleteCurrentSession() {
    chatDataManager.deleteChatSession(mChatState.value.chatSession.sessionId)
}
