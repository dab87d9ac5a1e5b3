/*
 * On each call, passes the captured list, state and callback, plus the argument cast to A_2, to
 * buildTopicItems.
 */
package tech.belvizo.semester.profile.ui.onboarding.components;

import H0.o0_2;
import H0.p1;

import R0.t_2;

import Yc.l_2;

import m0.A_2;

import java.util.List;

public final class UserPreferencesLambda implements l_2 {
    public final List preferences;
    public final p1 state;
    public final t_2 callback;

    public UserPreferencesLambda(List preferences, o0_2 state, t_2 callback) {
        this.preferences = preferences;
        // The field is typed p1 but is only ever set from an o0_2, so invoke's cast back to o0_2
        // holds.
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return AskForUserPreferencesKt.buildTopicItems(this.preferences, (o0_2) this.state, this.callback, (A_2) obj);
    }
}
