/*
 * Satisfies InferenceEngine purely through Kotlin delegation: each LlmService, TtsService and
 * ChatUiManager call is forwarded to the matching constructor argument.
 */
package tech.belvizo.semester.core.domain.usecases

import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.tts.domain.TtsService

class InferenceEngineImpl(
    llmService: LlmService, ttsService: TtsService, chatUiManager: ChatUiManager
) : InferenceEngine, LlmService by llmService, TtsService by ttsService, ChatUiManager by chatUiManager
