/*
 * Saves each question concurrently, with one child coroutine per question in the receiver scope,
 * so this returns without waiting, and an empty list launches nothing.
 */
package tech.belvizo.semester.games.domain.game_controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.games.domain.entities.GameQuestion

internal fun CoroutineScope.saveQuestionsTask(
    controller: LearningGameController,
    questions: List<GameQuestion>,
    user: User,
) {
    for (question in questions) {
        launch {
            with(controller) {
                saveQuestionTask(question, user)
            }
        }
    }
}
