/*
 * Bundles two object values and two ints so that a later two-argument invoke() can call one of two
 * composable functions. Kind 0 calls AppScaffoldKt.invokeAppScaffold with an H_2 and an
 * AppViewModel. Any other kind calls IconTextRowKt.backgroundLottieTextRowContent with an e_2 and
 * a LottieText. The invoke arguments are cast to j_2, unboxed from Integer and passed after the
 * stored values.
 */
package tech.belvizo.semester.app.ui;

import H0.j_2;

import Yc.p_2;

import androidx.compose.ui.e_2;

import i4.H_2;

import tech.belvizo.semester.app.ui.components.IconTextRowKt;
import tech.belvizo.semester.app.ui.components.LottieText;

public final class BackgroundLottieTextRowLambda implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    /**
     * Cast when invoke() runs, to H_2 for kind 0 and to e_2 otherwise, so a value that does not
     * match kind throws ClassCastException then, not at construction.
     */
    public final Object first;
    /**
     * Read as an AppViewModel for kind 0 and as a LottieText for every other kind.
     */
    public final Object second;
    public final int changed;
    public final int defaults;

    public BackgroundLottieTextRowLambda(Object first, Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                j_2 composer = (j_2) obj;
                // Throws NullPointerException if obj2 is null and ClassCastException if it is not
                // an Integer.
                int intValue = ((Integer) obj2).intValue();
                return AppScaffoldKt.invokeAppScaffold((H_2) this.first, (AppViewModel) this.second, this.changed, this.defaults, composer, intValue);
            }
            default: {
                j_2 composer2 = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return IconTextRowKt.backgroundLottieTextRowContent((e_2) this.first, (LottieText) this.second, this.changed, this.defaults, composer2, intValue);
            }
        }
    }
}
