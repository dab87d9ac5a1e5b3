/*
 * Describes a selectable model with display and generation options; toSettings turns it into
 * request settings.
 */
package tech.belvizo.semester.llm.data

data class LanguageModel(
    val name: String = "",
    val nickname: String = "",
    val rating: Float = 0f,
    val temperature: Double? = .8,
    val n: Int = 1,
    val stream: Boolean = false,
    val maxTokens: Int? = null,
    val evaluations: List<ModelEvaluation> = emptyList(),
    val provider: String = "",
    val color: String = "",
    val cost: Int = 0,
    val on: Boolean = true
) {
    /**
     * Passes name, provider, temperature, n and stream, with an empty list as the second argument,
     * and drops maxTokens and the display fields.
     */
    fun toSettings(): LlmSettings {
        return LlmSettings(
            name,
            emptyList(),
            provider,
            temperature,
            n,
            stream
        )
    }
}
