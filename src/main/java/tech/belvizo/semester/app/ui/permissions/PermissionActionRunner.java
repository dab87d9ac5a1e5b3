/*
 * Runs one of three no-argument actions, chosen by the stored index, each with two captured
 * values: hiding a location sheet, cancelling a storage access prompt or submitting
 * fill-in-the-blanks answers. The captured objects are untyped, so they must match the casts of
 * the selected branch.
 */
package tech.belvizo.semester.app.ui.permissions;

import E0.r4_2;

import H0.o0_2;

import R0.v_2;

import Yc.l_2;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;
import tech.belvizo.semester.games.ui.types.FillInTheBlanksQuizUiKt;

import xe.f_2;

public final class PermissionActionRunner implements Yc.a_2 {
    // Selects which action this callback runs.
    public final int switchIndex;
    public final Object firstCallback;
    public final Object secondCallback;

    public PermissionActionRunner(int switchIndex, Object firstCallback, Object secondCallback) {
        this.switchIndex = switchIndex;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1 takes the answer-submission branch, casting firstCallback to
        // l_2.
        switch (this.switchIndex) {
            case 0:
                return LocationPermissionsKt.hideSheetAndComplete((f_2) this.firstCallback, (r4_2) this.secondCallback);
            case 1:
                return StorageAccessDashBoardSectionKt.onCancelClicked((Yc.a_2) this.firstCallback, (o0_2) this.secondCallback);
            default:
                l_2 callback = (l_2) this.firstCallback;
                return FillInTheBlanksQuizUiKt.submitAnswers(callback, (v_2) this.secondCallback);
        }
    }
}
