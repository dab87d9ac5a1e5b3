/*
 * Maps an EditProfileUIState through EditProfileViewModel$updateData$4.markUpdated; any other
 * argument type throws ClassCastException.
 */
package tech.belvizo.semester.profile.ui;

import Yc.l_2;

public final class EditProfileUpdateFourthMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return EditProfileViewModel$updateData$4.markUpdated((EditProfileUIState) state);
    }
}
