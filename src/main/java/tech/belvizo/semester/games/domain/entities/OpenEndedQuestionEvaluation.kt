/*
 * Holds the result of grading an open-ended answer, serializable with empty defaults.
 */
package tech.belvizo.semester.games.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class OpenEndedQuestionEvaluation(
    val correct: Boolean = false,
    val strengths: String = "",
    val missingDetails: String = "",
    val suggestions: String = ""
)
