/*
 * Single-argument function object that applies one of two static LearningGameState updates, chosen
 * by mode and fed the captured value.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import java.util.ArrayList;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

// The mode chosen at construction selects how the captured value is applied.
public final class ControllerDispatchAdapter implements l_2 {
    public final int mode;
    public final Object value;

    /**
     * In mode 0 the value must be a LearningGameController; in any other mode it must be an
     * ArrayList.
     */
    public ControllerDispatchAdapter(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Object obj = this.value;
        Object obj2 = value;
        // Only 0 selects applyRewardedTime. Every other mode, negative ones included, replaces the
        // questions.
        switch (i) {
            case 0:
                return LearningGameController.applyRewardedTime((LearningGameController) obj, (LearningGameState) obj2);
            default:
                return OpenEndedQuestionsGameController.replaceQuestions((ArrayList) obj, (LearningGameState) obj2);
        }
    }
}
