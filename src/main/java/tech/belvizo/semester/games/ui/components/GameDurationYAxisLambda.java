/*
 * Captures a list of durations, a float axis value and a changed value, then on invoke passes them
 * with the Composer and integer argument to recomposeGameDurationGraphYAxis.
 */
package tech.belvizo.semester.games.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GameDurationYAxisLambda implements Function2 {
    public final List durations;
    public final float axisValue;
    public final int changed;

    /**
     * Takes changed before axisValue, while invoke passes axisValue before changed.
     */
    public GameDurationYAxisLambda(List durations, int changed, float axisValue) {
        this.durations = durations; this.axisValue = axisValue; this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int intValue = ((Integer) rawFlags).intValue();
        Composer composer = (Composer) rawComposer;
        return GameDurationGraphYAxisKt.recomposeGameDurationGraphYAxis(durations, axisValue, changed, composer, intValue);
    }
}
