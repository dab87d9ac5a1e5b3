/*
 * Casts its argument to LearningGameState and returns
 * LearningGameController$startTimer$1.extendQuestionTime of it.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class StartTimerStateAdapter implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LearningGameController$startTimer$1.extendQuestionTime((LearningGameState) value);
    }
}
