/*
 * Dispatches a two-argument invoke either to the final deletion screen (variant 0) or to the quiz
 * page events (any other variant). It passes the stored view model, state and changed value, then
 * the composer value and the unboxed int. The view model is stored as Q_2 and cast to
 * FeedBackViewModel or LearningGameViewModel by branch, so the variant and the view model type
 * must agree.
 */
package tech.belvizo.semester.auth.deletion;

import H0.j_2;

import Yc.p_2;

import U2.Q_2;

import i4.l_2;

import tech.belvizo.semester.feedback.ui.FeedBackViewModel;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.QuizEventsKt;

public final class DeletionQuizLambda implements p_2 {
    public final l_2 state;
    public final int changed;
    // Selects which composable is invoked
    public final int variant;
    public final Q_2 viewModel;

    public DeletionQuizLambda(Q_2 viewModel, l_2 state, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        // Both targets take the same argument order, so the branches differ only in the function
        // called and the view model cast.
        switch (variant) {
            case 0: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return AccountDeletionUiKt.invokeFinalDeletionScreen(
                        (FeedBackViewModel) viewModel,
                        state,
                        changed,
                        $composer,
                        i
                );
            }
            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return QuizEventsKt.restartQuizPageEvents(
                        (LearningGameViewModel) viewModel,
                        state,
                        changed,
                        $composer,
                        i
                );
            }
        }
    }
}
