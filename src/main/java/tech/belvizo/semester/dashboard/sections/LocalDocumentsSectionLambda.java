package tech.belvizo.semester.dashboard.sections;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.dashboard.DashBoardViewModel;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.QuizEventsKt;
import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCase;
import tech.belvizo.semester.profile.ui.EmailVerificationKt;

/**
 * Bundles three composable calls that each take a captured object, a NavController and the changed
 * int, chosen by kind. navController is typed directly, while first is cast per branch. The casts
 * are DashBoardViewModel for 0, LearningGameViewModel for 1, and EmailVerificationUseCase
 * otherwise.
 */
public final class LocalDocumentsSectionLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object first;
    public final NavController navController;
    public final int changed;

    /**
     * Typed constructor for kind 0. It checks at compile time what the general constructor only
     * checks when invoke casts first.
     */
    public LocalDocumentsSectionLambda(NavController navController, DashBoardViewModel dashBoardViewModel, int changed) {
        this.kind = 0;
        this.navController = navController;
        this.first = dashBoardViewModel;
        this.changed = changed;
    }

    public LocalDocumentsSectionLambda(Object first, NavController navController, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int intValue = ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                // Case 0 passes navController ahead of the view model, whereas the other two
                // branches pass first ahead of navController.
                return LocalDocumentsDashboardSectionKt.b(this.navController, (DashBoardViewModel) this.first, this.changed, (Composer) composerValue, intValue);
            case 1:
                return QuizEventsKt.d((LearningGameViewModel) this.first, this.navController, this.changed, (Composer) composerValue, intValue);
            default:
                return EmailVerificationKt.j((EmailVerificationUseCase) this.first, this.navController, this.changed, (Composer) composerValue, intValue);
        }
    }
}
