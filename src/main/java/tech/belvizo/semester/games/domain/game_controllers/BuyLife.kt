/*
 * Buys an extra life by marking buyingLives, billing the user and adding additionalLife to the
 * life count read before billing; it then clears the flag, completes the event and moves on.
 */
package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.monetization.domain.models.Expense

internal suspend fun LearningGameController.buyLifeFlow() {
    updateGameState { applyLifeBoughtState(it) }
    val gameTag = gameState.value.session.questionType.name
    val lives = gameState.value.lives

    userManager.billUser(Expense.gameLifeExpense(gameTag))
    updateGameState { it.copy(lives = additionalLife + lives, buyingLives = false) }
    eventHandler.completeEvent()
    onNext()
    fetchUser()
}
