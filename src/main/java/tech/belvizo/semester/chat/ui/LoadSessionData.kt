/*
 * Closes the current session, then loads the given session and its messages into chat state.
 */
package tech.belvizo.semester.chat.ui

suspend fun ChatUiManagerImpl.loadSessionData(sessionId: String) {
    closeSession()

    val session = chatDataManager.getChatSession(sessionId).getOrElse { e ->
        updateChatState {
            it.copy(
                error = e.message ?: "Failed to load session"
            )
        }
        // On failure only the error is set: loading is left unchanged and messages are not
        // fetched.
        return
    }

    // If the messages fail to load, the session is still shown with an empty list.
    val messages = chatDataManager.getChatMessages(sessionId).getOrElse { emptyList() }

    updateChatState {
        it.copy(
            loading = false,
            messages = messages,
            chatSession = session
        )
    }
}
