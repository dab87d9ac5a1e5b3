/*
 * Holds an int and a selector fixed at construction; each two-argument invoke casts its arguments
 * to j_2 and Integer and passes them, after the stored int, to one of two content functions.
 */
package tech.belvizo.semester.monetization.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSectionKt;

// Runs one of two composable lambda bodies, chosen by kind.
public final class CoinsReceivedLambda implements p_2 {
    public final int arg;
    public final int kind;

    public CoinsReceivedLambda(int arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind 0 reaches the coins-received layout; every other value, negatives included,
        // falls to the arrow icon content in the universities package.
        switch (kind) {
            case 0:
                return CoinsReceivedLayoutKt.coinsReceivedLayoutContent(
                        arg, (j_2) p0 ,
                        (Integer) p1);
            default:
                return ProposedDataUpdatesSectionKt.arrowIconContent(
                        arg, (j_2) p0 ,
                        (Integer) p1);
        }
    }
}
