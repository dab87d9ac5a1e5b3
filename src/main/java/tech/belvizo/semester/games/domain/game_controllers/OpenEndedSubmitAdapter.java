/*
 * Casts its argument to LearningGameState and returns
 * OpenEndedQuestionsGameController$submitAnswer$2$2.withEvaluationUnavailable of it.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class OpenEndedSubmitAdapter implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return OpenEndedQuestionsGameController$submitAnswer$2$2.withEvaluationUnavailable((LearningGameState) value);
    }
}
