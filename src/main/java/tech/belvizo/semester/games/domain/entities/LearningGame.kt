/*
 * Holds a game's catalog entry. Every field has a default, so LearningGame() alone builds an entry
 * whose id comes from Utils.autoId() at each construction.
 */
package tech.belvizo.semester.games.domain.entities

import tech.belvizo.semester.utils.Utils

data class LearningGame(
    val id: String = Utils.autoId(),
    val title: String = "",
    val image: String = "",
    val questionType: GameQuestion.Type = GameQuestion.Type.MULTIPLE_CHOICE,
    val description: String = "",
    val timesPlayed: Int = 0,
    val rating: Float = 0f,
    val ratings: Int = 0,
    val cost: Int = 0,
)
