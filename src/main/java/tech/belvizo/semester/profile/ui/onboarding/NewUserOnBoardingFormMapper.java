/*
 * Maps a PostRegistrationUiState through
 * NewUserOnBoardingViewModel$updateUserData$2.invokeSuspend$lambda$3; any other argument type
 * throws ClassCastException.
 */
package tech.belvizo.semester.profile.ui.onboarding;

import Yc.l_2;

public final class NewUserOnBoardingFormMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return NewUserOnBoardingViewModel$updateUserData$2.invokeSuspend$lambda$3((PostRegistrationUiState) state);
    }
}
