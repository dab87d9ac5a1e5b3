/*
 * Sends a two-argument call to one of two screens using a single stored object. Kind 0 treats that
 * object as an AppViewModel for the location-permission request event. Any other kind treats it as
 * an i4.l_2 for the sign-in or create-account page. changedBits is passed through unchanged.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.app.ui.AppViewModel;
import tech.belvizo.semester.auth.auth_page.SignInOrCreateAccountPageKt;

public final class LocationPermissionComposeLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Object extra;

    /**
     * changedBits comes before kind, and both are ints, so swapped arguments compile but choose
     * the other screen.
     */
    public LocationPermissionComposeLambda(int changedBits, int kind, Object extra) {
        this.kind = kind;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        // A null or non-Integer second argument fails here, before any branch runs.
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                return RequestLocationPermissionsAppEventKt.invokeRequestLocationPermissionsAppEvent((AppViewModel) this.extra, this.changedBits, $this$Layout, $force);
            default:
                return SignInOrCreateAccountPageKt.renderSignInOrCreateAccount((i4.l_2) this.extra, this.changedBits, $this$Layout, $force);
        }
    }
}
