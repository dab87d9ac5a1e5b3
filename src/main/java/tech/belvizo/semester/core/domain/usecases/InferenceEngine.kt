/*
 * Merges LlmService, TtsService and ChatUiManager into one interface for a single object to
 * implement.
 */
package tech.belvizo.semester.core.domain.usecases

import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.tts.domain.TtsService

interface InferenceEngine : LlmService, TtsService, ChatUiManager
