/*
 * Maps an EditProfileUIState through EditProfileViewModel$updateData$2.showLoading; any other
 * argument type throws ClassCastException.
 */
package tech.belvizo.semester.profile.ui;

import Yc.l_2;

public final class EditProfileUpdateSecondMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return EditProfileViewModel$updateData$2.showLoading((EditProfileUIState) state);
    }
}
