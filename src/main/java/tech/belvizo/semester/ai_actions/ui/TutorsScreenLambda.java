/*
 * Forwards a single scope argument, together with two captured states, to
 * TutorsScreenKt.addTutorItems and returns its result.
 */
package tech.belvizo.semester.ai_actions.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import k0.K_2;

public final class TutorsScreenLambda implements Function1 {
    /**
     * Declared as State but always set from a MutableState, which invoke() relies on when it casts
     * the field back to MutableState.
     */
    public final State state;
    public final MutableState otherState;

    public TutorsScreenLambda(MutableState mutableState, MutableState mutableState2) {
        this.state = mutableState;
        this.otherState = mutableState2;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        K_2 lazyListScope = (K_2) scopeObj;
        // The scope argument must be a K_2; any other type fails the cast before addTutorItems
        // runs.
        return TutorsScreenKt.addTutorItems((MutableState) this.state, this.otherState, lazyListScope);
    }
}
