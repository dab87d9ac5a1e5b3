package tech.belvizo.semester.chat.ui

import android.net.Uri
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.tts.domain.models.TtsModel
import kotlinx.coroutines.flow.StateFlow

/**
 * updateChatState takes a function from the current state to its replacement. Every argument of
 * sendMessage has a default, so a call may pass no text, action or image. generateSpeech may
 * return a null Uri.
 */
interface ChatUiManager {

    /** The current chat state */
    val chatState: StateFlow<ChatState>

    /** Load a specific chat session */
    suspend fun loadSession(sessionId: String?)

    /** Start a new chat session */
    suspend fun startNewSession(chatSession: ChatSession)

    /** Function called to generate speech for a message */
    suspend fun generateSpeech(messageId: String): Uri?

    /** Triggered when the user selects a tts model */
    suspend fun selectTtsModel(ttsModel: TtsModel)

    /**
     * Send a new message to an LLM
     * @param message the prompt
     * @param action an ai action to attach this message to
     * @param imageUri Uri of an image to send along side this message */
    suspend fun sendMessage(message: String = "", action: AiAction? = null, imageUri: Uri? = null)

    /** Closing a chat session */
    fun closeSession()

    /** Deleting the current chat session [chatState].value.chatSession */
    suspend fun deleteCurrentChatSession()

    /** A utility function for updating the [chatState] */
    fun updateChatState(update: (ChatState) -> ChatState)

}
