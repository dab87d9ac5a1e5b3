/*
 * An immutable snapshot of the chat screen, published by ChatUiManager through its chatState
 * StateFlow and changed only by copying it inside updateChatState.
 */
package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.gemini.geminiFlash
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.tutors.domain.models.Tutor

/**
 * A default instance has no messages, empty error and message strings, and geminiFlash selected
 * from a two-model list of geminiFlash and gpt4oMini.
 */
data class ChatState(
    val error: String = "",
    val message: String = "",
    /** App user */
    val user: User = User(),
    val showAd: Boolean = false,
    val loading: Boolean = false,
    val loadingAudio: String = "",
    val streaming: Boolean = false,
    val selectedTutor: Tutor = Tutor(),
    val isNewSession: Boolean = false,
    val ttsModels: List<TtsModel> = emptyList(),
    val selectedTtsModel: TtsModel = TtsModel(),
    val messages: List<ChatMessage> = emptyList(),
    val selectedLLM: LanguageModel = geminiFlash,
    val chatSession: ChatSession = ChatSession(),
    val llms: List<LanguageModel> = listOf(geminiFlash, gpt4oMini),
)
