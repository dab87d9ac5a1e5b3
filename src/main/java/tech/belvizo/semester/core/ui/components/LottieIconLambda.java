/*
 * Function0 that holds a scope, a callback, an integer and a state. When invoked it passes all
 * four to the ComposeLogo lambda body in LottieIconKt and returns that body's result.
 */
package tech.belvizo.semester.core.ui.components;

import H0.l0_2;

import se.J_2;

import xe.f_2;

import Yc.Function0;

public final class LottieIconLambda implements Function0 {
    /**
     * Declared as J_2 but filled from an f_2 constructor argument; invoke casts it back to f_2.
     */
    public final J_2 scope;
    public final Function0 callback;
    public final int value;
    public final l0_2 state;

    public LottieIconLambda(f_2 scope, Function0 callback, int value, l0_2 state) {
        this.scope = scope;
        this.callback = callback;
        this.value = value;
        this.state = state;
    }

    @Override // Yc.Function0
    public final Object invoke() {
        Function0 callback = this.callback;
        return LottieIconKt.ComposeLogo$lambda$4$lambda$3$lambda$2$lambda$1((f_2) this.scope, callback, this.value, this.state);
    }
}
