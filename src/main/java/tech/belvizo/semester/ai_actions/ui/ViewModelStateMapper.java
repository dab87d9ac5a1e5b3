/*
 * Applies a captured list to a state object. invoke() casts its argument to one of two UI state
 * types and passes the list and the state to the matching static updater, returning the updater's
 * result.
 */
package tech.belvizo.semester.ai_actions.ui;

import kotlin.jvm.functions.Function1;

import java.util.List;

import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.PostRegistrationUiState;

public final class ViewModelStateMapper implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final List items;

    public ViewModelStateMapper(List list, int id) {
        this.variant = id;
        this.items = list;
    }

    @Override
    public final Object invoke(Object state) {
        // Only 0 selects the tutors path; every other variant treats the argument as
        // PostRegistrationUiState, so passing a TutorsScreenState there throws ClassCastException.
        switch (this.variant) {
            case 0:
                return TutorsViewModel.withTutors(this.items, (TutorsScreenState) state);
            default:
                return NewUserOnBoardingViewModel.updateUserDataState(this.items, (PostRegistrationUiState) state);
        }
    }
}
