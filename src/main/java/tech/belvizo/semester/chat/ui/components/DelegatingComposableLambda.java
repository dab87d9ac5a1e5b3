/*
 * Recomposes one of five screens or sections, chosen by a kind code, from a single captured
 * object. The call passes an int fixed at construction along with the composer and int that invoke
 * receives. Kinds 0 to 3 map to LLM details, course details, move-to-next-page and presentation
 * message entry. Any other kind maps to the onboarding question about how the user got the app.
 * The captured object must have the type its kind expects, or invoke throws ClassCastException.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.j_2;

import Yc.l_2;
import Yc.p_2;

import tech.belvizo.semester.course.ui.CourseViewModel;
import tech.belvizo.semester.course.ui.components.CourseDetailsLayoutKt;
import tech.belvizo.semester.llm.data.LanguageModel;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.MoveToNextPageUiKt;
import tech.belvizo.semester.presentation.ui.components.PresentationMessageEntryKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskHowUserGotAppKt;

public final class DelegatingComposableLambda implements p_2 {
    public final int kind;

    public final Object captured;

    /**
     * Stored once and passed unchanged on every call. It is separate from the int that invoke
     * receives, which can differ per call.
     */
    public final int changed;

    /**
     * Parameter order is changed, kind, captured. This is easy to mix up, because both leading
     * parameters are ints.
     */
    public DelegatingComposableLambda(int changed, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changed = changed;
    }

    // The kind chosen at construction selects which composable is recomposed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        // A null second argument throws NullPointerException on unboxing before any branch runs.
        int intValue = ((Integer) changedArg).intValue();
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return LLMDetailsLayoutKt.LLMDetailsLayout$lambda$11((LanguageModel) captured, this.changed, composer, intValue);
            case 1:
                return CourseDetailsLayoutKt.CourseDetailsLayout$lambda$5((CourseViewModel) captured, this.changed, composer, intValue);
            case 2:
                return MoveToNextPageUiKt.MoveToNextPageUi$lambda$8$lambda$7((PresentationViewModel) captured, this.changed, composer, intValue);
            case 3:
                // Kind 3 is the only branch whose captured object is an Yc.l_2 rather than a view
                // model.
                return PresentationMessageEntryKt.PresentationMessageUi$lambda$5((l_2) captured, this.changed, composer, intValue);
            // Every kind outside 0 to 3 ends here. For example, kind 4 or 9 both call
            // askHowUserGaveApp$lambda$9 with a NewUserOnBoardingViewModel.
            default:
                return AskHowUserGotAppKt.askHowUserGaveApp$lambda$9((NewUserOnBoardingViewModel) captured, this.changed, composer, intValue);
        }
    }
}
