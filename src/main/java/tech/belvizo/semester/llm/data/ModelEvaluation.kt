package tech.belvizo.semester.llm.data

import kotlinx.serialization.Serializable

/**
 * Represents the evaluation data of a model.
 *
 * @property evaluationName The name of the evaluation.
 * @property description A description of the evaluation.
 * @property userFriendlyName A user-friendly name for the evaluation.
 * @property score The score achieved in the evaluation.
 * @property maxScore The maximum possible score for the evaluation.
 */
@Serializable
data class ModelEvaluation(
    val evaluationName: String = "",
    val description: String = "",
    val userFriendlyName: String = "",
    val score: Double = 0.0,
    val maxScore: Double = 0.0
)
