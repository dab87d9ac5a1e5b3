package tech.belvizo.semester.core.domain.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.utils.Utils

/**
 * Describes one AI usage event in the app: the feature that used it,
 * the model name and the input and output token counts.
 */
@Serializable
data class AppAiUsage(
    val id: String = Utils.autoId(),

    val feature: String = "",

    val description: String = "",

    val modelName: String = "",

    // inputTokens — defaults to 0 if missing
    val inputTokens: Int = 0,

    // outputTokens — defaults to 0 if missing
    val outputTokens: Int = 0,

    // timestamp — defaults to current time if missing
    val timestamp: Long = System.currentTimeMillis()
)
