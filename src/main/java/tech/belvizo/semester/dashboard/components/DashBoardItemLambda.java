package tech.belvizo.semester.dashboard.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import java.util.List;

import tech.belvizo.semester.dashboard.DashBoardViewModel;
import tech.belvizo.semester.games.ui.types.loading.QuizLoadingUiKt;
import tech.belvizo.semester.monetization.ui.ShopLayoutKt;

/**
 * Routes a (Composer, Int) invocation to one of three composable calls. Each takes one captured
 * object plus the captured changed int. Kind 0 expects a DashBoardViewModel, kind 1 a List, and
 * any other kind a String.
 */
public final class DashBoardItemLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object first;
    public final int changed;

    /**
     * Parameters come in the order changed, kind, first, which differs from the field order.
     * Swapping the two ints still compiles but silently selects another branch.
     */
    public DashBoardItemLambda(int changed, int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object captured = this.first;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                return StreakDialogKt.b((DashBoardViewModel) captured, this.changed, composer, intValue);
            case 1:
                return QuizLoadingUiKt.c((List) captured, this.changed, composer, intValue);
            default:
                return ShopLayoutKt.a((String) captured, this.changed, composer, intValue);
        }
    }
}
