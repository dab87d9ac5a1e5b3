/*
 * Passes its QuizPageUiState argument to setLoadingState and returns the result; other types throw
 * ClassCastException.
 */
package tech.belvizo.semester.games.ui;

import kotlin.jvm.functions.Function1;

public final class GenerateGameStateFunction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LearningGameViewModel$generateGame$1.setLoadingState((QuizPageUiState) state);
    }
}
