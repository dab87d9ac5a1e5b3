/*
 * Pairs one captured list with a state-transforming handler chosen by lambdaId. Id 0 feeds the
 * list and a CourseUnitScreenState to CourseUnitViewModel.withDocuments. Ids 1 and above take a
 * LearningGameState instead. Id 1 sends the list to
 * FillInTheBlanksGameController.applyCorrections, and any other id sends it to
 * MultipleChoiceQuizGameController.withQuestions.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.FillInTheBlanksGameController;
import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController;

public final class CourseUnitViewModelOrGameControllerLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Shared by every branch. It is declared as List, but the game-controller branches cast it to
     * ArrayList.
     */
    public final List $cleanedDocuments;

    public CourseUnitViewModelOrGameControllerLambda(List list, int i) {
        this.lambdaId = i;
        this.$cleanedDocuments = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1 and default make the same cast; the typed invoke checks lambdaId again to tell
        // them apart.
        switch (this.lambdaId) {
            case 0:
                return invoke((CourseUnitScreenState) obj);
            case 1:
                return invoke((LearningGameState) obj);
            default:
                return invoke((LearningGameState) obj);
        }
    }

    public final Object invoke(CourseUnitScreenState it) {
        return CourseUnitViewModel.withDocuments(this.$cleanedDocuments, it);
    }

    public final Object invoke(LearningGameState it) {
        switch (this.lambdaId) {
            case 1:
                // If the captured List is not an ArrayList, this cast throws ClassCastException at
                // invocation.
                return FillInTheBlanksGameController.applyCorrections((ArrayList) this.$cleanedDocuments, it);
            default:
                return MultipleChoiceQuizGameController.withQuestions((ArrayList) this.$cleanedDocuments, it);
        }
    }
}
