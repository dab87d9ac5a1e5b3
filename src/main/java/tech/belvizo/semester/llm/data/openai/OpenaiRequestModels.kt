/*
 * Converts the app's generic LLM settings into the OpenAI chat request shape, copying each
 * message's role, content and name into a new Message.
 */
package tech.belvizo.semester.llm.data.openai

import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.LlmSettings

fun LlmSettings.toOpenAiChatSettings(): OpenAiChatSettings {
    return OpenAiChatSettings(
        model = model,
        messages = aiMessages
            .map { message: AiMessage ->
                Message(
                    role = message.role,
                    content = message.content,
                    name = message.name,
                )
            },
        temperature = temperature,
        n = n,
        stream = stream,
        stream_options = when (stream) {
            // Token usage reporting is requested only for streamed requests; non-streamed requests
            // send no stream options.
            true -> OpenAiChatSettings.StreamOptions(include_usage = true)
            false -> null
        }
    )
}
