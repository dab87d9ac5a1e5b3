/*
 * Posts a timeout event to the controller's event handler.
 */
package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.games.ui.QuizEvents

internal suspend fun LearningGameController.addTimeOutEvent() {
    eventHandler.addEvent(QuizEvents.TimeOutEvent)
}
