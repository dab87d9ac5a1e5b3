/*
 * Stamps a question with the user's id and stores it in the questions repository under the
 * question's unchanged id.
 */
package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.games.domain.entities.GameQuestion

internal suspend fun LearningGameController.saveQuestionTask(
    original: GameQuestion,
    user: User,
) {
    val updated = original.copy(
        userId = user.id,
    )
    questionsRepo.add(
        id = original.id,
        item = updated,
    )
}
