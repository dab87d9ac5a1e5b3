package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.games.domain.entities.LearningGameState

// Flags the life purchase as in progress until billing completes.
internal fun applyLifeBoughtState(current: LearningGameState) : LearningGameState = current.copy(
    buyingLives = true
)
