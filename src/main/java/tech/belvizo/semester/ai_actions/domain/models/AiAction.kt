/*
 * Describes one AI action and its use count; every field has a default, so it can be built without
 * arguments.
 */
package tech.belvizo.semester.ai_actions.domain.models

data class AiAction(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val tags: List<String> = listOf(),
    val iconUrl: String = "",
    val prompt: String = "",
    val destination: String = "",
    val relevantPage: String = "",
    val timesUsed: Int = 0
)
