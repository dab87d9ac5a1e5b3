/*
 * Stores a started session and its questions in the game state, copying the session's sfx and
 * interactive flags into it, then calls generateAudio only when ttsEnabled is set.
 */
package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameSession

internal fun LearningGameController.applySessionStart(
    session: GameSession,
    questions: List<GameQuestion>,
) {
    updateGameState {
        it.copy(
            session = session,
            questions = questions,
            soundEnabled = session.sfx,
            isInteractive = session.interactive,
        )
    }
    if (session.ttsEnabled) generateAudio()
}
