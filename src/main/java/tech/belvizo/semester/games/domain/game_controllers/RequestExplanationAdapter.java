/*
 * Casts its argument to LearningGameState and returns
 * LearningGameController$onRequestExplanation$1.withExplanationFailed of it.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class RequestExplanationAdapter implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LearningGameController$onRequestExplanation$1.withExplanationFailed((LearningGameState) value);
    }
}
