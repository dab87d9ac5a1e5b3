package tech.belvizo.semester.dashboard.sections;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.monetization.ui.components.ShopHeaderSectionKt;

/**
 * Runs one of two navigation actions on the captured NavController and returns that call's result.
 * Kind 0 calls ToolsSectionKt.c, and any other value calls ShopHeaderSectionKt.d.
 */
public final class ShopHeaderAction implements Function0 {
    // Selects which of the merged action lambdas this instance runs.
    public final int kind;
    public final NavController navController;

    public ShopHeaderAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToolsSectionKt.c(this.navController);
            default:
                return ShopHeaderSectionKt.d(this.navController);
        }
    }
}
