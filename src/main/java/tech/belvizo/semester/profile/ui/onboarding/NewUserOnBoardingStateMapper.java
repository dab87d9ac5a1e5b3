/*
 * Maps a PostRegistrationUiState through
 * NewUserOnBoardingViewModel$updateUserData$2.invokeSuspend$lambda$2; any other argument type
 * throws ClassCastException.
 */
package tech.belvizo.semester.profile.ui.onboarding;

import Yc.l_2;

public final class NewUserOnBoardingStateMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return NewUserOnBoardingViewModel$updateUserData$2.invokeSuspend$lambda$2((PostRegistrationUiState) state);
    }
}
