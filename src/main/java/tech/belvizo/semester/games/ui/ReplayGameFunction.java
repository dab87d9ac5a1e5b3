/*
 * Passes its QuizPageUiState argument to showLoading in the replayGame helper and returns that
 * result.
 */
package tech.belvizo.semester.games.ui;

import kotlin.jvm.functions.Function1;

public final class ReplayGameFunction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LearningGameViewModel$replayGame$1.showLoading((QuizPageUiState) state);
    }
}
