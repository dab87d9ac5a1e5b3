/*
 * Replays one of two preview composables, a rejection dialog or the edit profile screen, passing
 * the stored resourceId along with the composer and flags received by invoke.
 */
package tech.belvizo.semester.app.ui.permissions;

import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

public final class PermissionComposableBuilder implements Yc.p_2 {
    // Selects which composable this callback restarts.
    public final int switchIndex;
    public final int resourceId;

    public PermissionComposableBuilder(int resourceId, int switchIndex) {
        this.switchIndex = switchIndex;
        this.resourceId = resourceId;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        H0.j_2 composer = (H0.j_2) composerObj;
        // A null flags value throws NullPointerException while unboxing; any index other than 0
        // takes the edit profile branch.
        int flags = ((Integer) flagsObj).intValue();
        switch (this.switchIndex) {
            case 0:
                return PermissionRequestUIsKt.rerunRejectionDialogPreview(this.resourceId, composer, flags);
            default:
                return EditProfileScreenKt.recomposeEditProfilePreview(this.resourceId, composer, flags);
        }
    }
}
