/*
 * No-argument callback whose one captured object is a Context under id 0, sent to
 * NotesRequestMessageKt.shareAppAction. Under any other id it is a NewUserOnBoardingViewModel,
 * sent to SemesterAIHasGotYouUiKt.onNextClicked.
 */
package tech.belvizo.semester.course_unit.ui.components;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.SemesterAIHasGotYouUiKt;

public final class NotesRequestOrOnboardingLambda implements Function0 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final Object $context1;

    public NotesRequestOrOnboardingLambda(Object obj, int i) {
        this.lambdaId = i;
        this.$context1 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // The cast fails with ClassCastException if the object was built for the other id.
                return NotesRequestMessageKt.shareAppAction((Context) this.$context1);
            default:
                return SemesterAIHasGotYouUiKt.onNextClicked((NewUserOnBoardingViewModel) this.$context1);
        }
    }
}
