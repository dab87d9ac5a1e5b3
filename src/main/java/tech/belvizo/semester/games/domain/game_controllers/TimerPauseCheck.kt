/*
 * Reports whether the game state currently has its pause-timer flag set.
 */
package tech.belvizo.semester.games.domain.game_controllers

internal fun LearningGameController.isPauseTimerSet(): Boolean = gameState.value.pauseTimer
