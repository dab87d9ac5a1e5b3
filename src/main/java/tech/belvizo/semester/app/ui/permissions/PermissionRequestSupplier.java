/*
 * Runs one of two no-argument actions on a single captured object: index 0 passes an l0_2 to
 * incrementRejectionCount, and any other index requests camera permission with a g_2.
 */
package tech.belvizo.semester.app.ui.permissions;

import H0.l0_2;

import Z5.g_2;

import tech.belvizo.semester.camera.CameraEventUiKt;

public final class PermissionRequestSupplier implements Yc.a_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;
    public final Object permissionState;

    public PermissionRequestSupplier(Object permissionState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        // The stored object must match the chosen case's cast, or ClassCastException is thrown.
        switch (this.switchIndex) {
            case 0:
                return PermissionRequestUIsKt.incrementRejectionCount((l0_2) this.permissionState);
            default:
                return CameraEventUiKt.requestCameraPermission((g_2) this.permissionState);
        }
    }
}
