/*
 * Sends a chat conversation to the Google generative AI client and gets back either one reply or a
 * stream of reply chunks. Both paths first load the app settings to get the Gemini API key. They
 * take the first system-role message as the system instruction and build the model through
 * toGenerativeModel. They then send the other messages, keeping user roles as they are and mapping
 * every other role to "model". Each response becomes a ModelResponse, with empty text and zero
 * token counts wherever the client returns null.
 */
package tech.belvizo.semester.llm.data.gemini

import com.google.ai.client.generativeai.type.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.LlmSettings
import tech.belvizo.semester.llm.data.ModelResponse
import tech.belvizo.semester.llm.data.openai.Role

class Gemini(
    private val appDataManager: AppDataManager
) : LlmService {

    /**
     * runCatching turns any exception here, including the missing-settings one below, into a
     * failed Result instead of letting it escape.
     */
    override suspend fun replyChat(settings: LlmSettings): Result<ModelResponse> = runCatching {
        // getOrNull turns a failed settings lookup into null, so the elvis throw covers both a
        // failure and an absent value.
        val appSettings = appDataManager.getAppSettings().getOrNull()
            ?: throw Exception("A fatal error occurred, contact the semester A.I team")

        // Only the first system message is used; with none, the instruction is an empty string.
        val systemMessage = settings.aiMessages.firstOrNull { it.role == Role.system.toString() }
        val systemInstruction = systemMessage?.content ?: ""
        val model = settings.toGenerativeModel(appSettings.geminiApiKey, systemInstruction)

        // Every system-role message is removed, so any system message after the first is never
        // sent.
        val messages = settings.aiMessages.filter { it.role != Role.system.toString() }

        val response = model.generateContent(
            *messages.map { message ->
                content(
                    role = if (message.role == Role.user.toString()) Role.user.toString() else "model"
                ) {
                    // A message can carry an image, text or both; empty text is skipped so an
                    // image-only message sends just the image part.
                    message.image?.let { image(it) }
                    if (message.content.isNotEmpty())
                        text(message.content)
                }
            }.toTypedArray()
        )
        response.let {
            ModelResponse(
                it.text ?: "",
                it.usageMetadata?.promptTokenCount ?: 0,
                it.usageMetadata?.candidatesTokenCount ?: 0,
                it.usageMetadata?.totalTokenCount ?: 0
            )
        }
    }

    /**
     * Unlike replyChat, errors are not wrapped in a Result: they are thrown inside the flow and
     * reach whoever collects it, and the settings lookup runs only when collection starts.
     */
    override fun streamReply(settings: LlmSettings): Flow<ModelResponse> = flow {
        val appSettings = appDataManager.getAppSettings().getOrNull()
            ?: throw Exception("A fatal error occurred, contact the semester A.I team")

        val systemMessage = settings.aiMessages.firstOrNull { it.role == Role.system.toString() }
        val systemInstruction = systemMessage?.content ?: ""
        val model = settings.toGenerativeModel(appSettings.geminiApiKey, systemInstruction)

        val messages = settings.aiMessages.filter { it.role != Role.system.toString() }

        model.generateContentStream(
            *messages.map { message ->
                content(
                    role = if (message.role == Role.user.toString()) Role.user.toString() else "model"
                ) {
                    message.image?.let { image(it) }
                    if (message.content.isNotEmpty())
                        text(message.content)
                }
            }.toTypedArray()
        ).collect {
            // Each chunk is emitted as it arrives with only its own text, so callers must join the
            // pieces themselves.
            emit(
                ModelResponse(
                    it.text ?: "",
                    it.usageMetadata?.promptTokenCount ?: 0,
                    it.usageMetadata?.candidatesTokenCount ?: 0,
                    it.usageMetadata?.totalTokenCount ?: 0,
                    // a chunk carrying candidate token counts marks the end of the stream
                    (it.usageMetadata?.candidatesTokenCount ?: 0) > 0
                )
            )
        }
    }
}
