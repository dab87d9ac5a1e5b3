/*
 * Captures the heart count, size, a value and two flag integers, then replays them into
 * invokeQuizHeartsUi with the Composer and integer it is invoked with.
 */
package tech.belvizo.semester.games.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class QuizHeartsLambda implements Function2 {
    public final int heartCount;
    public final float heartSize;
    public final int value;
    public final int changed;
    public final int defaults;

    /**
     * heartSize is the last parameter here but goes second in the call, so this order must be kept
     * in step with invokeQuizHeartsUi.
     */
    public QuizHeartsLambda(int heartCount, int value, int changed, int defaults, float heartSize) {
        this.heartCount = heartCount; this.heartSize = heartSize; this.value = value; this.changed = changed; this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int intValue = ((Integer) rawFlags).intValue();
        Composer composer = (Composer) rawComposer;
        return QuizHeartsUiKt.invokeQuizHeartsUi(heartCount, heartSize, value, changed, defaults, composer, intValue);
    }
}
