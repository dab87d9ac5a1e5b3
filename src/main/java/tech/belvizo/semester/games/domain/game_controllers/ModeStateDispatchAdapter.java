/*
 * Function object that takes a LearningGameState and returns one of two static updates of it. No
 * other value is captured.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

// The mode chosen at construction selects which state update is applied.
public final class ModeStateDispatchAdapter implements l_2 {
    /**
     * 0 selects showEvaluationError. Any other value selects applyAddLife.
     */
    public final int mode;

    public ModeStateDispatchAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast happens before the switch, so a wrong argument type fails whatever the mode.
        LearningGameState learningGameState = (LearningGameState) value;
        switch (this.mode) {
            case 0:
                return OpenEndedQuestionsGameController$submitAnswer$2$1.showEvaluationError(learningGameState);
            default:
                return LearningGameController.applyAddLife(learningGameState);
        }
    }
}
