/*
 * Runs a once-per-second countdown that updates remaining and elapsed question time in the
 * controller state and posts a timeout event when time runs out.
 */
package tech.belvizo.semester.games.domain.game_controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import tech.belvizo.semester.games.domain.entities.LearningGameState
import tech.belvizo.semester.utils.Utils

internal fun extendQuestionTime(state: LearningGameState) =
    state.copy(questionTime = state.questionTime + 1000L)

internal fun decrementRemainingTime(state: LearningGameState) =
    state.copy(remainingTime = state.remainingTime - 1000L)

internal suspend fun CoroutineScope.startTimerTask(
    controller: LearningGameController,
    totalTime: Long,
) {
    // Times out only when the timer is enabled and less than one millisecond remains; with a
    // totalTime of 0, the event fires at once without ticking.
    fun timedOut() = with(controller) {
        gameState.value.remainingTime < 1L &&
            gameState.value.session.timerEnabled
    }
    controller.updateGameState {
        it.copy(
            remainingTime = totalTime,
            gameStarted = true,
        )
    }
    if (!controller.gameState.value.session.timerEnabled) return
    while (isActive && !timedOut()) {
        // Hold the countdown while the timer is paused
        Utils.waitHereIf(length = 1000, condition = { controller.isPauseTimerSet() })
        delay(1000)
        if (!controller.gameState.value.pauseTimer) {
            // With a totalTime of 2500, the ticks go to 1500, then 500, then -500, which ends the
            // loop.
            controller.updateGameState(::decrementRemainingTime)
        }
        // Question time grows on every tick, even while the timer is paused.
        controller.updateGameState(::extendQuestionTime)
    }
    if (timedOut()) {
        withContext(Dispatchers.Main) {
            controller.addTimeOutEvent()
        }
    }
}
