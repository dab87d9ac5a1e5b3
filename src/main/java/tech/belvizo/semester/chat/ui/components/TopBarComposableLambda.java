/*
 * Recomposes one of four top-bar or list composables, chosen by a kind code, from two captured
 * objects and a fixed int. Each call also passes the composer and int that invoke receives. There
 * are two constructors. The three-argument one fixes kind 2 and stores the view model and
 * navigation in the slots that case 2 casts. The four-argument one accepts any kind, and the
 * caller must match the objects' types to it.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.j_2;

import Yc.p_2;

import i4.H_2;
import i4.l_2;

import tech.belvizo.semester.chat.ui.ChatScreenViewModel;
import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.dashboard.DashBoardViewModel;
import tech.belvizo.semester.dashboard.components.DashboardTopBarKt;
import tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel;
import tech.belvizo.semester.document.ui.local.components.LocalPdfListKt;
import tech.belvizo.semester.profile.ui.components.course_enrollment.StillInSemesterQuestionKt;

public final class TopBarComposableLambda implements p_2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * Stores navigation in second and viewModel in first, which is the reverse of the parameter
     * order. The case 2 call reads them back in that reversed arrangement.
     */
    public TopBarComposableLambda(l_2 navigation, OnDevicePdfsViewModel viewModel, int changed) {
        this.kind = 2;
        this.second = navigation;
        this.first = viewModel;
        this.changed = changed;
    }

    // The kind chosen at construction selects which composable is recomposed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        // Unboxing a null second argument throws NullPointerException before the switch.
        int intValue = ((Integer) changedArg).intValue();
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ChatScreenToolbarKt.ChatScreenToolbar$lambda$8((ChatScreenViewModel) first, (l_2) second, this.changed, composer, intValue);
            case 1:
                // Here second must be an i4.H_2 rather than an l_2.
                return DashboardTopBarKt.DashboardTopBarPreview$lambda$4((DashBoardViewModel) first, (H_2) second, this.changed, composer, intValue);
            case 2:
                return LocalPdfListKt.LocalPdfList$lambda$9$lambda$7((l_2) second, (OnDevicePdfsViewModel) first, this.changed, composer, intValue);
            // Every kind other than 0, 1 or 2 ends here. Note that second is cast to Yc.l_2, not
            // the imported i4.l_2.
            default:
                return StillInSemesterQuestionKt.StillInSemesterQuestion$lambda$3((User) first, (Yc.l_2) second, this.changed, composer, intValue);
        }
    }

    /**
     * General form, with kind as the last argument. For example, kind 0 expects a
     * ChatScreenViewModel as first and an i4.l_2 as second.
     */
    public TopBarComposableLambda(int changed, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
