/*
 * Maps a UI state by kind. Kind 0 casts to EditProfileUIState and applies showError. Any other
 * kind casts to ProfilePageUiState and applies withNoUserError.
 */
package tech.belvizo.semester.profile.ui;

import Yc.l_2;

public final class UiStateMapper implements l_2 {
    public final int kind;

    public UiStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                return EditProfileViewModel$updateData$3.showError((EditProfileUIState) state);
            default:
                return ProfileViewModel$getPageData$1.withNoUserError((ProfilePageUiState) state);
        }
    }
}
