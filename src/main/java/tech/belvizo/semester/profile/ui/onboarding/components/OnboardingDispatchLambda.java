/*
 * Forwards a two-argument call to one of two screen renderers, chosen by the captured classId. The
 * captured viewModel and action pass through unchanged. They are followed by the first argument
 * cast to j_2 and the second unboxed to an int.
 */
package tech.belvizo.semester.profile.ui.onboarding.components;

import H0.j_2;

import U2.Q_2;

import Yc.p_2;

import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;
import tech.belvizo.semester.universities.ui.components.UniversityRequestFormKt;

public final class OnboardingDispatchLambda implements p_2 {
    public final Q_2 viewModel;
    public final int action;
    /**
     * Zero selects the onboarding renderer. Any other value, such as 1 or 7, falls to the default
     * branch and the universities form.
     */
    public final int classId;

    /**
     * The viewModel must match the type its branch casts to, or invoke throws ClassCastException.
     */
    public OnboardingDispatchLambda(Q_2 viewModel, int action, int classId) {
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
                // A null second argument throws NullPointerException on unboxing. A non-Integer
                // second argument throws ClassCastException.
                dirty = ((Integer) obj2).intValue();
                return AppSimplifiesLearningKt.updateSemesterAiSimplifyingLearning((NewUserOnBoardingViewModel) newUserOnBoardingViewModel, (int) action, composer, (int) dirty);
            default:
                final UniversitiesViewModel universitiesViewModel = (UniversitiesViewModel) this.viewModel;
                final int action2 = this.action;
                final j_2 composer2 = (j_2) obj;
                dirty = ((Integer) obj2).intValue();
                return UniversityRequestFormKt.recomposeUniversityRequestForm((UniversitiesViewModel) universitiesViewModel, (int) action2, composer2, (int) dirty);
        }
    }
}
