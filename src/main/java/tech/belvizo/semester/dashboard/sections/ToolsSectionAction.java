package tech.belvizo.semester.dashboard.sections;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.feedback.ui.HelpKt;

/**
 * Runs one of two actions on the captured NavController and returns that call's result:
 * ToolsSectionKt.g for kind 0, HelpKt.b for any other kind.
 */
public final class ToolsSectionAction implements Function0 {
    // Selects which of the merged action lambdas this instance runs.
    public final int kind;
    public final NavController navController;

    public ToolsSectionAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToolsSectionKt.g(this.navController);
            default:
                return HelpKt.b(this.navController);
        }
    }
}
