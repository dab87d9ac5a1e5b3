package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User

/** Loads an existing chat session or creates a new one if [sessionId] is empty */
internal class StartSessionAction(
    private val viewModel: ChatScreenViewModel,
    private val sessionId: String,
    private val user: User,
) {
    /**
     * On load failure the throwable's message, or a fallback text, becomes the error and the chat
     * UI is not touched. On success the UI loads by id and the state takes the session's command,
     * action and tutor.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            if (sessionId.isEmpty()) {
                // Built from the user's id and the view model's app destination; nothing is
                // fetched.
                val newSession = ChatSession(
                    userId = user.id,
                    appDestination = appDestination
                )
                chatUiManager.startNewSession(newSession)
                // Returning here keeps an empty id out of the load path.
                return
            }
            // Load a chat session
            chatDataManager.getChatSession(sessionId)
                .onFailure { throwable ->
                    updateState {
                        copy(
                            error = throwable.message
                                ?: "An Error occurred. Could not retrieve the chat",
                        )
                    }
                }
                .onSuccess { session ->
                    // Load the session into the chat UI
                    chatUiManager.loadSession(sessionId)
                    // Populate the command, action and tutor in the state
                    updateState {
                        copy(
                            currentCommand = session.command,
                            currentAction = session.action,
                            currentTutor = session.tutor
                        )
                    }
                }
        }
    }
}
