/*
 * Serializable token counts; each field defaults to zero when absent.
 */
package tech.belvizo.semester.llm.data.openai

import kotlinx.serialization.Serializable

@Serializable
data class Usage(
    val prompt_tokens: Int = 0,
    val completion_tokens: Int = 0,
    val total_tokens: Int = 0,
)
