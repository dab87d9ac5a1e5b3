/*
 * Casts the single argument to i4.T_2 and returns what the sign-in page's configurePopUp gives
 * back.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.l_2;

public final class SignInEventMapper implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return SignInPageKt$SignInPage$1.configurePopUp((i4.T_2) obj);
    }
}
