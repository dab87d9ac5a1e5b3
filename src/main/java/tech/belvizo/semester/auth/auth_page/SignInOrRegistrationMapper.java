/*
 * For index 0, sends a string to the sign-in page's onValueChanged; otherwise it sends an i4.T_2
 * to the registration pop-up configuration.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.l_2;

// Dispatches to one of two single-argument lambda bodies selected by index.
public final class SignInOrRegistrationMapper implements l_2 {
    public final int index;

    public SignInOrRegistrationMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return SignInPageKt$SignInPage$1$1$7.onValueChanged((String) obj);
            // Every nonzero index expects the argument to be an i4.T_2, and anything else throws
            // ClassCastException.
            default:
                return RegistrationPageKt.configureRegistrationPopUp((i4.T_2) obj);
        }
    }
}
