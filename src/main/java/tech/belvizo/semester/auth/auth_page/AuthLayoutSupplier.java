/*
 * Holds a navigation controller and, when invoked, hands it to either the
 * sign-in-or-create-account navigation action or the camera screen navigation action, according to
 * index.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.camera.CameraScreenKt;

// Dispatches to one of two navigation lambda bodies selected by index.
public final class AuthLayoutSupplier implements a_2 {
    public final int index;
    public final l_2 navController;

    /**
     * Controller comes first and index second.
     */
    public AuthLayoutSupplier(l_2 l_2, int i) {
        this.index = i;
        this.navController = l_2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SignInOrCreateAccountPageKt.signInOrCreateAccountNavigationAction(this.navController);
            // Any index other than 0 selects the camera action.
            default:
                return CameraScreenKt.cameraNavigationAction(this.navController);
        }
    }
}
