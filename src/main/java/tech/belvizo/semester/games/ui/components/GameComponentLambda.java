/*
 * Lets one Function2 class call three composables that each take a single captured object, the
 * stored changed value, the Composer and the invoke integer.
 */
package tech.belvizo.semester.games.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import i4.l_2;

import java.util.List;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.events.PresentationScreenEventsKt;
import tech.belvizo.semester.profile.ui.onboarding.components.AskUserToTryPdfFeatureKt;

// Shared composable lambda; kind selects which composable is invoked with the captured target
public final class GameComponentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * Parameter order is changed, kind, target, which differs from the field order, so callers
     * must pass kind second.
     */
    public GameComponentLambda(int changed, int kind, Object target) {
        this.kind = kind; this.target = target; this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int intValue = ((Integer) rawFlags).intValue();
        int kind = this.kind;
        int changed = this.changed;
        Composer composer = (Composer) rawComposer;
        // target is cast per branch: a List for the duration graph at kind 0, a
        // PresentationViewModel for the screen events at kind 1, and an l_2 for every other kind;
        // a wrong pairing throws ClassCastException.
        switch (kind) {
            case 0:
                return GameDurationGraphKt.recomposeGameDurationGraph((List) this.target, changed, composer, intValue);
            case 1:
                return PresentationScreenEventsKt.restartScreenEvents((PresentationViewModel) this.target, changed, composer, intValue);
            default:
                return AskUserToTryPdfFeatureKt.renderAskUserToTryPdfFeature((l_2) this.target, changed, composer, intValue);
        }
    }
}
