/*
 * Single-argument function object that pairs a captured value with the argument and forwards both
 * to one of two static state updates.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import java.io.Serializable;
import java.util.ArrayList;

import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.games.domain.entities.LearningGameState;

// The mode chosen at construction selects how the captured value is applied.
public final class AnswerDispatchAdapter implements l_2 {
    /**
     * Only 0 is tested. Every other value takes the default branch.
     */
    public final int mode;
    /**
     * A String in mode 0 and an ArrayList otherwise; a mismatch fails with ClassCastException at
     * invoke time.
     */
    public final Object value;

    public AnswerDispatchAdapter(int i, Serializable serializable) {
        this.mode = i;
        this.value = serializable;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Object serializable = this.value;
        Object obj = value;
        // For example, new AnswerDispatchAdapter(0, "Paris") applied to a GameQuestion q returns
        // withUserAnswer("Paris", q). Mode 1 instead expects a LearningGameState argument.
        switch (i) {
            case 0:
                return OpenEndedQuestionsGameController$submitAnswer$2$1.withUserAnswer((String) serializable, (GameQuestion) obj);
            default:
                return LearningGameController.applyCurrentQuestions((ArrayList) serializable, (LearningGameState) obj);
        }
    }
}
