/*
 * Casts its argument to LearningGameState and returns
 * LearningGameController$loadRewardedAd$1.clearLivesRewardFlag of it.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class LoadRewardedAdAdapter implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LearningGameController$loadRewardedAd$1.clearLivesRewardFlag((LearningGameState) value);
    }
}
