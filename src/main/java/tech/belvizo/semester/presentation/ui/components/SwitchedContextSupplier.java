/*
 * Zero-argument callback that uses a fixed branch number to forward a captured context and two
 * loosely typed objects to either submitAnswer or onMarketingSourceClick.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.o0_2;

import Yc.Function0;
import Yc.Function1;

import android.content.Context;

import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskHowUserGotAppKt;

public final class SwitchedContextSupplier implements Function0 {
    public final int branch;
    public final Context context;
    /**
     * The types of first and second depend on branch. For branch 0 they are a Function1 and an
     * o0_2. For any other branch they are a String and a NewUserOnBoardingViewModel.
     */
    public final Object first;
    public final Object second;

    public SwitchedContextSupplier(Context context, Object first, Object second, int branch) {
        this.branch = branch;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Passing the wrong types for the chosen branch only surfaces here, as ClassCastException.
        switch (this.branch) {
            case 0:
                return PresentationMessageEntryKt.submitAnswer(this.context, (Function1) this.first, (o0_2) this.second);
            default:
                Context context = this.context;
                String str = (String) this.first;
                NewUserOnBoardingViewModel newUserOnBoardingViewModel = (NewUserOnBoardingViewModel) this.second;
                return AskHowUserGotAppKt.onMarketingSourceClick(context, str, newUserOnBoardingViewModel);
        }
    }
}
