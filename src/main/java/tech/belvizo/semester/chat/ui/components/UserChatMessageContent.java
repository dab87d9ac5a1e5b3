/*
 * Captures a fraction, a packed long color, an ArgbEvaluator and an o0_2. When invoked with a
 * single argument, it casts that argument to u_2 and passes everything to
 * UserChatMessageLayout$lambda$10$lambda$7$lambda$5.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.o0_2;

import Yc.l_2;

import android.animation.ArgbEvaluator;

import q1.u_2;

public final class UserChatMessageContent implements l_2 {
    public final o0_2 mutableState;

    public final long color;

    public final ArgbEvaluator argbEvaluator;

    public final float fraction;

    /**
     * The constructor takes fraction first and mutableState last. This matches the order invoke
     * forwards them in, not the order the fields are declared.
     */
    public UserChatMessageContent(float fraction, long color, ArgbEvaluator argbEvaluator, o0_2 mutableState) {
        this.mutableState = mutableState;
        this.color = color;
        this.argbEvaluator = argbEvaluator;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object coordinates) {
        // The incoming argument is appended as the fifth parameter. A non-null value that is not a
        // u_2 throws ClassCastException.
        return UserChatMessageLayoutKt.UserChatMessageLayout$lambda$10$lambda$7$lambda$5(this.fraction, this.color, this.argbEvaluator, this.mutableState, (u_2) coordinates);
    }
}
