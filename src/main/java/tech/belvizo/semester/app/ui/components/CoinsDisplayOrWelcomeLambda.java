/*
 * Turns a stored int and a variant number into a two-argument callback. invoke casts its first
 * argument to j_2 and unboxes its second as an Integer, then passes both, with the stored
 * changedFlags, to one of two static functions picked by variant.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.course.ui.components.WelcomeToCourseAnimationKt;

public final class CoinsDisplayOrWelcomeLambda implements p_2 {
    public final int changedFlags;
    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public CoinsDisplayOrWelcomeLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        j_2 composer = (j_2) p1;
        int changedFlags = this.changedFlags;
        // A second argument that is not an Integer throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) p2).intValue();
        // Only variant 0 runs the coins display preview; every other value, negatives included,
        // runs the welcome animation function.
        switch (variant) {
            case 0:
                return CoinsDisplayKt.forwardCoinsDisplayPreview(changedFlags, composer, intValue);
            default:
                return WelcomeToCourseAnimationKt.wcaPrevRestart(changedFlags, composer, intValue);
        }
    }
}
