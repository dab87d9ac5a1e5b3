/*
 * Declares a language-model service in which the `LanguageModel` extension helpers all funnel into
 * the two settings-based calls that an implementer provides. `generate` and `replyChat` build a
 * message list and pass it to `replyMessages`. `replyMessages` takes the model's own settings,
 * swaps in those messages and calls `replyChat(settings)`. `streamReply` does the same for
 * streaming. `generateStringArray` builds on `generate` to ask for a JSON string array and parse
 * it.
 */
package tech.belvizo.semester.llm.data

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import tech.belvizo.semester.chat.aiMessage
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.utils.remove
import kotlinx.coroutines.flow.Flow

interface LlmService {

    /**
     * The prompt is sent as a single message with the user role.
     */
    suspend fun LanguageModel.generate(prompt: String):Result<ModelResponse>{
        return replyMessages(listOf(AiMessage(Role.user.toString(), prompt)))
    }


    suspend fun LanguageModel.replyChat(chatMessages: List<ChatMessage>): Result<ModelResponse> {
        return replyMessages(chatMessages.map { it.aiMessage })
    }

    suspend fun replyChat(settings: LlmSettings): Result<ModelResponse>

    /**
     * Only `aiMessages` is replaced; every other setting comes from the model's `toSettings()`.
     */
    suspend fun LanguageModel.replyMessages(aiMessages: List<AiMessage>): Result<ModelResponse> {
        return replyChat(toSettings().copy(aiMessages = aiMessages))
    }

    suspend fun LanguageModel.streamReply(
        messages: List<AiMessage>,
    ): Flow<ModelResponse> {
       return streamReply(this.toSettings().copy(aiMessages = messages))
    }
    fun streamReply(settings: LlmSettings): Flow<ModelResponse>

    suspend fun generateStringArray(
        contentName: String,
        contentDescription: String,
        size: Int,
        onHouse: Boolean = true,
        model: LanguageModel = defaultBasicLLM,
    ): Result<List<String>> = runCatching {
        val prompt = Prompts.generateArray(contentName, contentDescription,size)
        // Each pass of the loop decrements this counter. After three failed passes it reaches 0,
        // the next check throws, and `runCatching` turns that into a failed `Result`.
        var retry = 3
        val json = Json {
            modelResponseToJson()
        }

        var result: List<String> = emptyList()
        // Up to three attempts until the model returns a non-empty list
        while (result.isEmpty()) {
            if (retry < 1) {
                throw Exception("Could not create List")
            }
            // A failed call becomes null and counts as a used attempt instead of ending the loop.
            val response = model.generate(prompt).getOrNull()
            if (onHouse && response != null) {
                response.logUsage("Generate List", contentDescription)
            }
            // Code fences are stripped before parsing, so "```json [\"a\"] ```" decodes to ["a"].
            // A parse error or an empty array gives an empty list, which makes the loop try again.
            result = response?.let {
                try {
                    json.decodeFromString< List<String>>(
                        ListSerializer(String.serializer()),
                        it.reply
                            .remove("```json")
                            .remove("```")
                    )
                } catch (e: Throwable) {
                    null
                }
            } ?: emptyList()
            retry--
        }
        result
    }
}

/**
 * Model replies may carry fields the target lacks and loosely formatted JSON.
 */
private fun JsonBuilder.modelResponseToJson() {
    ignoreUnknownKeys = true
    isLenient = true
}
