/*
 * Returns the result of one of five static no-argument calls picked by the stored index; four are
 * named as no-op or unit-returning actions, and one fetches the Firestore instance from
 * FirestoreManager.
 */
package tech.belvizo.semester.app.ui.permissions;

import tech.belvizo.semester.core.ui.components.LottieIconKt;
import tech.belvizo.semester.firebase.fire_store.FirestoreManager;
import tech.belvizo.semester.games.ui.events.LearningGameFeedbackEventKt;
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingGradientPagerKt;

public final class PermissionProviderI implements Yc.a_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public PermissionProviderI(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        // Only index 2 reaches FirestoreManager; any index above 3 or below 0 runs the onboarding
        // pager no-op.
        switch (this.switchIndex) {
            case 0:
                return PermissionRequestUIsKt.noOpPreviewDismiss();
            case 1:
                return LottieIconKt.returnUnit();
            case 2:
                return FirestoreManager.getFireStoreInstance();
            case 3:
                return LearningGameFeedbackEventKt.feedbackEventNoOpAction();
            default:
                return OnBoardingGradientPagerKt.noOp();
        }
    }
}
