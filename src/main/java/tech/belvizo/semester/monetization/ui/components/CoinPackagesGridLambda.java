/*
 * Captures a package list, an amount, a label and a selection callback at construction, then
 * forwards all four together with its single invoke argument to
 * CoinPackagesGridKt.coinPackagesGridItems and returns that result.
 */
package tech.belvizo.semester.monetization.ui.components;

import Yc.l_2;

import java.util.List;

import k0.K_2;

public final class CoinPackagesGridLambda implements l_2 {

    public final List packages;
    public final long amount;
    public final String label;
    public final l_2 onSelect;

    public CoinPackagesGridLambda(List packages, long amount, String label, l_2 onSelect) {
        this.packages = packages;
        this.amount = amount;
        this.label = label;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast throws ClassCastException when invoke receives anything other than a K_2 or
        // null.
        K_2 arg = (K_2) p0;
        return CoinPackagesGridKt.coinPackagesGridItems(
                packages, amount, label, onSelect, arg);
    }
}
