package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.monetization.domain.models.Expense

internal suspend fun LearningGameController.buyTimeFlow() {
    updateGameState { applyTimeBoughtState(it) }
    val currentUserId = gameState.value.user.id
    val gameTag = gameState.value.session.questionType.name
    // Read before billing; the update after billing adds additionalTime to this snapshot,
    // replacing any change made meanwhile.
    val remainingTime = gameState.value.remainingTime
    userManager.billUser(Expense.gameTimeExpense(gameTag))
    updateGameState { it.copy(remainingTime = remainingTime + additionalTime, buyingTime = false) }
    eventHandler.completeEvent()
    resumeTimer()
    // The timer's loop ended when the time ran out: it starts again with the bought time.
    if (!timerJob.isActive) startTimer(gameState.value.remainingTime)
    fetchUser()
}
