/*
 * Casts its argument to LearningGameState and returns
 * LearningGameController$generateAudio$1.setInteractive of it.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class GenerateAudioAdapter implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LearningGameController$generateAudio$1.setInteractive((LearningGameState) value);
    }
}
