/*
 * Serializable chat request body; the snake_case property names become the JSON keys, and
 * stream_options has no default, so callers must pass it explicitly.
 */
package tech.belvizo.semester.llm.data.openai

import kotlinx.serialization.Serializable

@Serializable
data class OpenAiChatSettings(
    val model: String,
    val messages: List<Message>,
    val temperature: Double? = null,
    val n: Int? = null,
    val stream: Boolean = false,
    val stream_options: StreamOptions?,
) {
    @Serializable
    data class StreamOptions(
        val include_usage: Boolean,
    )
}
