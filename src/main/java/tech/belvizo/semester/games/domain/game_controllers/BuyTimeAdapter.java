/*
 * Casts its argument to LearningGameState and returns
 * LearningGameController$buyTime$1.applyTimeBoughtState of it.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class BuyTimeAdapter implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LearningGameController$buyTime$1.applyTimeBoughtState((LearningGameState) value);
    }
}
