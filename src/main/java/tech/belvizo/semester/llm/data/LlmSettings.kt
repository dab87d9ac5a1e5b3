/*
 * Groups a model, provider and message list with optional temperature and n; stream defaults to
 * false.
 */
package tech.belvizo.semester.llm.data

data class LlmSettings(
    val model: String,
    val aiMessages: List<AiMessage>,
    val provider: String,
    val temperature: Double? = null,
    val n: Int? = null,
    val stream: Boolean = false,
)
