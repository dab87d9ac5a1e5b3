/*
 * Sends each request to a provider client chosen from the provider name in the settings. The name
 * is compared case-insensitively, so "OpenAI" selects `openai`. Any other name, including an empty
 * one, goes to `gemini`.
 */
package tech.belvizo.semester.llm.data

import tech.belvizo.semester.llm.data.gemini.Gemini
import tech.belvizo.semester.llm.data.openai.OpenAi
import kotlinx.coroutines.flow.Flow

class LlmServiceImpl(
    private val openai: OpenAi,
    private val gemini: Gemini,
) : LlmService {

    override suspend fun replyChat(settings: LlmSettings): Result<ModelResponse> {
        return when (settings.provider.lowercase()) {
            "openai" -> openai.replyChat(settings)
            else -> gemini.replyChat(settings)
        }
    }

    override fun streamReply(settings: LlmSettings): Flow<ModelResponse> {
        return when (settings.provider.lowercase()) {
            "openai" -> openai.streamReply(settings)
            else -> gemini.streamReply(settings)
        }
    }
}
