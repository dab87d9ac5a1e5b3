/*
 * Routes a two-argument call to one of two renderers by the captured classId. Zero goes to the
 * welcome screen with a NewUserOnBoardingViewModel. Any other value goes to the expanded chat
 * configuration with a ChatUiManager. Both calls also receive the captured action, the first
 * argument cast to j_2 and the second unboxed to an int.
 */
package tech.belvizo.semester.profile.ui.onboarding.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.tutors.ui.ChatConfigurationUiKt;

public final class WelcomeOrChatConfigLambda implements p_2 {
    /**
     * Typed Object, so a mismatch with classId surfaces only as a ClassCastException inside
     * invoke.
     */
    public final Object viewModel;
    public final int action;
    public final int classId;

    /**
     * Parameter order differs from field order, so callers pass action first, then classId, then
     * viewModel.
     */
    public WelcomeOrChatConfigLambda(int action, int classId, Object viewModel) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int dirty;
        // classId selects which screen this shared lambda recomposes
        switch (this.classId) {
            case 0:
                final NewUserOnBoardingViewModel newUserOnBoardingViewModel = (NewUserOnBoardingViewModel) this.viewModel;
                final int action = this.action;
                final j_2 composer = (j_2) obj;
                // A null second argument throws NullPointerException while unboxing, before any
                // renderer runs.
                dirty = ((Integer) obj2).intValue();
                return WelcomeToSemesterAIUIKt.renderWelcomeToSemesterAIUI((NewUserOnBoardingViewModel) newUserOnBoardingViewModel, (int) action, composer, (int) dirty);
            default:
                final ChatUiManager composableUtils = (ChatUiManager) this.viewModel;
                final int action2 = this.action;
                final j_2 composer2 = (j_2) obj;
                dirty = ((Integer) obj2).intValue();
                return ChatConfigurationUiKt.renderExpandedChatConfigUi((ChatUiManager) composableUtils, (int) action2, composer2, (int) dirty);
        }
    }
}
