/*
 * Runs one of two no-argument actions over four captured values, with the constructor choosing the
 * branch: the first form dismisses a location rationale, and the second handles a storage access
 * grant click. The same fields carry different types in each form, and invoke casts them back
 * before calling.
 */
package tech.belvizo.semester.app.ui.permissions;

import E0.r4_2;

import H0.o0_2;

import android.content.Intent;

import e.m_2;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;

import xe.f_2;

public final class PermissionLauncherAction implements Yc.a_2 {
    // Selects which action this callback runs; set by the chosen constructor.
    public final int switchIndex;
    public final Object firstCallback;
    public final Object intentOrLocation;
    public final o0_2 settingsLauncher;
    public final Object launcherContract;

    /**
     * Sets index 0, so intentOrLocation holds an f_2 and launcherContract an r4_2.
     */
    public PermissionLauncherAction(Yc.a_2 firstCallback, f_2 intentOrLocation, o0_2 settingsLauncher, r4_2 launcherContract) {
        this.switchIndex = 0;
        this.firstCallback = firstCallback;
        this.intentOrLocation = intentOrLocation;
        this.settingsLauncher = settingsLauncher;
        this.launcherContract = launcherContract;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LocationPermissionsKt.dismissRationale((Yc.a_2) this.firstCallback, (f_2) this.intentOrLocation, this.settingsLauncher, (r4_2) this.launcherContract);
            default:
                return StorageAccessDashBoardSectionKt.onGrantClicked((m_2) this.firstCallback, (Intent) this.intentOrLocation, (Z5.b_2) this.launcherContract, this.settingsLauncher);
        }
    }

    /**
     * Sets index 1; here firstCallback is an e.m_2 and launcherContract a Z5.b_2, and the target
     * takes settingsLauncher last rather than third.
     */
    public PermissionLauncherAction(m_2 firstCallback, Intent intentOrLocation, Z5.b_2 launcherContract, o0_2 settingsLauncher) {
        this.switchIndex = 1;
        this.firstCallback = firstCallback;
        this.intentOrLocation = intentOrLocation;
        this.launcherContract = launcherContract;
        this.settingsLauncher = settingsLauncher;
    }
}
