/*
 * Holds one o0_2 and a kind code. A no-argument invoke passes the o0_2 to the LLM details helper
 * for kind 0, and to the reach-out bottom sheet helper for any other kind.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.feedback.ui.ReachOutLayoutKt;

public final class LayoutContentSupplier implements a_2 {
    public final int kind;

    public final o0_2 state;

    public LayoutContentSupplier(o0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // The kind chosen at construction selects which callback runs.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        o0_2 state = this.state;
        switch (kind) {
            case 0:
                return LLMDetailsLayoutKt.LLMDetailsLayout$lambda$11$lambda$10$lambda$7$lambda$4$lambda$3$lambda$2(state);
            // Every kind except 0 lands here, so the same o0_2 can be passed to either helper.
            default:
                return ReachOutLayoutKt.ReachOutBottomSheet$lambda$6$lambda$5(state);
        }
    }
}
