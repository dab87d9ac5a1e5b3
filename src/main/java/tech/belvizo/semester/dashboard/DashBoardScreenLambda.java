/*
 * Packs three composable calls behind one Function2, so one class can be handed over as a
 * (Composer, Int) callback. The constructor fixes which call runs and which captured values it
 * forwards. Each call gets both captured objects, the captured changed and defaults ints, the
 * Composer, and the int unboxed from the invocation.
 */
package tech.belvizo.semester.dashboard;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.feedback.ui.FeedBackViewModel;
import tech.belvizo.semester.feedback.ui.GeneralFeedbackFormKt;
import tech.belvizo.semester.monetization.ui.BannerAdLayoutKt;

public final class DashBoardScreenLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    /**
     * Its type depends on kind: NavHostController for 0, FeedBackViewModel for 1, and Modifier
     * otherwise. A mismatch only shows up as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public DashBoardScreenLambda(Object first, Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Kind 1 passes second ahead of first, so for that kind second must hold the
        // NavController. Any kind other than 0 or 1, including negatives, takes the banner branch.
        switch (this.kind) {
            case 0:
                return DashBoardScreenKt.a((NavHostController) this.first, (DashBoardViewModel) this.second, this.changed, this.defaults, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 1:
                return GeneralFeedbackFormKt.c((NavController) this.second, (FeedBackViewModel) this.first, this.changed, this.defaults, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return BannerAdLayoutKt.a((Modifier) this.first, (String) this.second, this.changed, this.defaults, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
