/*
 * Stores the game session in the sessions repository, keyed by the session's own id.
 */
package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.games.domain.entities.GameSession

internal suspend fun LearningGameController.saveSessionTask(session: GameSession) {
    sessionsRepo.add(
        id = session.id,
        item = session,
    )
}
