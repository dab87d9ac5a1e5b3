/*
 * Captures a loading flag, a message and two int values. It forwards them with a composer and a
 * caller-supplied int to AiMessageLoading$lambda$4.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.j_2;

import Yc.p_2;

public final class AiMessageLoadingContent implements p_2 {
    public final boolean isLoading;

    public final String message;

    public final int changed;

    public final int defaults;

    /**
     * The constructor takes isLoading last, but invoke passes it first.
     */
    public AiMessageLoadingContent(String message, int changed, int defaults, boolean isLoading) {
        this.isLoading = isLoading;
        this.message = message;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is unboxed from Integer, so a null value throws
        // NullPointerException.
        return AiMessageLoadingKt.AiMessageLoading$lambda$4(this.isLoading, this.message, this.changed, this.defaults, (j_2) composer, ((Integer) changedArg).intValue());
    }
}
