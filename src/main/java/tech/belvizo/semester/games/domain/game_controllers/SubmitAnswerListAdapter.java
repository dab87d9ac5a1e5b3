/*
 * Function object that applies a captured list of questions to a LearningGameState through
 * withSessionQuestions.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import java.util.ArrayList;
import java.util.List;

import tech.belvizo.semester.games.domain.entities.LearningGameState;

public final class SubmitAnswerListAdapter implements l_2 {
    /**
     * Declared as List but set only from an ArrayList in the constructor, which is what makes the
     * cast in invoke hold.
     */
    public final List answers;

    public SubmitAnswerListAdapter(ArrayList arrayList) {
        this.answers = arrayList;
    }

    @Override
    public final Object invoke(Object value) {
        LearningGameState learningGameState = (LearningGameState) value;
        return OpenEndedQuestionsGameController$submitAnswer$2$1.withSessionQuestions((ArrayList) this.answers, learningGameState);
    }
}
