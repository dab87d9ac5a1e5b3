/*
 * Serializable per-question outcome; defaults let records decode when fields are absent.
 */
package tech.belvizo.semester.games.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class GameQuestionResult(
    val duration:Int = 0,
    val durationEstimate: Int = 0,
    val passed:Boolean = false
)
