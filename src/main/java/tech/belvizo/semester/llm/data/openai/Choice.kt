/*
 * Serializable completion choice pairing its index and message with a finish reason string.
 */
package tech.belvizo.semester.llm.data.openai

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
	val index: Int,
	val message: Message,
	val finish_reason: String,
)
