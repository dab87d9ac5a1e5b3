package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.games.domain.entities.LearningGameState

// Flags the time purchase as in progress until billing completes.
internal fun applyTimeBoughtState(current: LearningGameState) : LearningGameState = current.copy(
    buyingTime = true
)
