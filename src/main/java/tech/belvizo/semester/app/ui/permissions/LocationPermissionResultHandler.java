/*
 * Captures the location permission context so that a permission result map can be handed, together
 * with all six captured values, to LocationPermissionsKt.onPermissionsResult; the outcome is
 * decided there, not here.
 */
package tech.belvizo.semester.app.ui.permissions;

import E0.r4_2;

import H0.l0_2;
import H0.o0_2;

import Yc.l_2;

import java.util.Map;

import se.J_2;

import xe.f_2;

public final class LocationPermissionResultHandler implements l_2 {
    public final J_2 locationSource;
    public final l_2 onGranted;
    public final Yc.a_2 onDenied;
    public final r4_2 permissionState;
    public final l0_2 permissionLauncher;
    public final o0_2 settingsLauncher;

    /**
     * locationSource is declared as J_2 but given as f_2 and cast back in invoke, so it has to
     * remain an f_2 instance.
     */
    public LocationPermissionResultHandler(f_2 locationSource, l_2 onGranted, Yc.a_2 onDenied, r4_2 permissionState, l0_2 permissionLauncher, o0_2 settingsLauncher) {
        this.locationSource = locationSource;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.permissionState = permissionState;
        this.permissionLauncher = permissionLauncher;
        this.settingsLauncher = settingsLauncher;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Map argument throws ClassCastException here, before any callback runs.
        Map map = (Map) obj;
        l0_2 permissionLauncher = this.permissionLauncher;
        return LocationPermissionsKt.onPermissionsResult((f_2) this.locationSource, this.onGranted, this.onDenied, this.permissionState, permissionLauncher, this.settingsLauncher, map);
    }
}
