/*
 * Serializable chat response; every property has a default, so JSON lacking any field still
 * decodes.
 */
package tech.belvizo.semester.llm.data.openai

import kotlinx.serialization.Serializable

@Serializable
data class OpenAiResponse(
    val id: String = "",
    val entity: String = "",
    val created: Long = 0,
    val choices: List<Choice> = emptyList(),
    val usage: Usage = Usage(),
)
