/*
 * Builds the InferenceEngine by passing an LlmService, TtsService and ChatUiManager into a new
 * InferenceEngineImpl.
 */
package tech.belvizo.semester.core

import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.domain.usecases.InferenceEngine
import tech.belvizo.semester.core.domain.usecases.InferenceEngineImpl
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.tts.domain.TtsService

/**
 * Simple manual DI container.
 */
object DI {

    /**
     * Each call creates a new instance and caches nothing, so callers must hold onto the result to
     * share one engine.
     */
    fun provideInferenceEngine(
        llmService: LlmService,
        ttsService: TtsService,
        chatUiManager: ChatUiManager
    ): InferenceEngine = InferenceEngineImpl(llmService, ttsService, chatUiManager)

}
