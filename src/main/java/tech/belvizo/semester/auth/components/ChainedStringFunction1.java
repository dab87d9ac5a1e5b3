/*
 * Adapts a one-argument string callback to one of two targets, chosen by which constructor built
 * the object. Both paths pass the captured state along with the incoming string.
 */
package tech.belvizo.semester.auth.components;

import H0.o0_2;

import Yc.Function1;

import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

public final class ChainedStringFunction1 implements Function1 {
    // 0 forwards to the phone number field, otherwise to the profile editor
    public final int kind;
    public final o0_2 state;
    public final Object target;

    /**
     * Stores kind 0, so invoke casts target to Function1 and calls
     * FieldsKt.phoneNumberValueChanged.
     */
    public ChainedStringFunction1(Function1 outer, o0_2 state) {
        this.kind = 0;
        this.target = outer;
        this.state = state;
    }

    /**
     * Stores kind 1, which sends invoke to the default branch. There target is cast to o0_2, so
     * passing another type fails only at invoke time.
     */
    public ChainedStringFunction1(o0_2 state, o0_2 captured) {
        this.kind = 1;
        this.state = state;
        this.target = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return FieldsKt.phoneNumberValueChanged((Function1) target, state, (String) arg);
            }
            default: {
                return EditProfileScreenKt.clearAndSetSecondPhone(state, (o0_2) target, (String) arg);
            }
        }
    }
}
