/*
 * Gives the quiz top bar and the full audio player one Function0 class over a captured o0_2 state:
 * kind 0 calls showExitAlert, and any other kind calls toggleSpeedSelector with that same state.
 */
package tech.belvizo.semester.games.ui.components;

import H0.o0_2;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.tts.ui.FullAudioPlayerUIKt;

// Shared no-argument lambda over a captured state; kind selects the action
public final class TopBarAudioSupplier implements Function0 {
    public final int kind;
    public final o0_2 state;

    public TopBarAudioSupplier(o0_2 state, int kind) {
        this.kind = kind; this.state = state;
    }

    @Override
    public final Object invoke() {
        // Negative kinds also fall through to toggleSpeedSelector.
        switch (this.kind) {
            case 0:
                return QuizPageTopBarKt.showExitAlert(this.state);
            default:
                return FullAudioPlayerUIKt.toggleSpeedSelector(this.state);
        }
    }
}
