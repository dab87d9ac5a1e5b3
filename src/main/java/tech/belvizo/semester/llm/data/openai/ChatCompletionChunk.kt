/*
 * Serializable shape of one streamed chat chunk: choices carrying incremental text deltas, plus
 * usage that may be null.
 */
package tech.belvizo.semester.llm.data.openai

import kotlinx.serialization.Serializable

@Serializable
data class ChatCompletionChunk(
	val choices: List<Choice>,
	val usage: Usage?,
) {
	@Serializable
	data class Choice(
		val index: Int = 0,
		val delta: Delta = Delta(""),
	)

	@Serializable
	data class Delta(
		val content: String,
	)
}
