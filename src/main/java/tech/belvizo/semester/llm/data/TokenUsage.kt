/*
 * Serializable token counts for one model, with every field defaulting to empty or zero.
 */
package tech.belvizo.semester.llm.data

import kotlinx.serialization.Serializable

@Serializable
data class TokenUsage(
    val modelName: String = "",
    val promptTokens: Int = 0,
    val completionTokens: Int = 0,
    val totalTokens: Int = 0,
)
