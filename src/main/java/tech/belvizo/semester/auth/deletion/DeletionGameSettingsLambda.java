/*
 * Routes a two-argument invoke to one of two UI functions, chosen by which constructor built the
 * object. The constructor taking (l_2, a_2, int) sets variant 0, which leads to the recent-log-in
 * prompt. The one taking (LearningGameViewModel, l_2, int) sets variant 1, which leads to the game
 * settings UI. Both keep their second object in viewModel as Object and cast it back on each call,
 * so the cast always matches the constructor used.
 */
package tech.belvizo.semester.auth.deletion;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import i4.l_2;

import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.events.GameSettingsEventUiKt;

public final class DeletionGameSettingsLambda implements p_2 {
    // Selects which composable is invoked
    public final int variant;
    public final l_2 state;
    /**
     * Holds either the a_2 or the LearningGameViewModel. The targets take their arguments in
     * different orders: state comes first for variant 0 and second for variant 1.
     */
    public final Object viewModel;
    public final int changed;

    public DeletionGameSettingsLambda(l_2 state, a_2 function0, int changed) {
        this.variant = 0;
        this.state = state;
        this.viewModel = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        switch (variant) {
            case 0: {
               int i = (Integer) changedValue;
               $composer = (j_2) composerValue;
               return AccountDeletionUiKt.requireRecentLogInPromptContent(
                       state,
                       (a_2) viewModel,
                       changed,
                       $composer,
                       i
               );
            }

            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return GameSettingsEventUiKt.renderGameSettingsEventUi(
                        (LearningGameViewModel) viewModel,
                        state,
                        changed,
                        $composer,
                        i
                );
            }
        }
    }

    public DeletionGameSettingsLambda(LearningGameViewModel learningGameViewModel, l_2 state, int changed) {
        variant = 1;
        viewModel = learningGameViewModel;
        this.state = state;
        this.changed = changed;
    }
}
