/*
 * Casts the argument to i4.L_2 and returns what the sign-in page's configureNavigation makes of
 * it.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.l_2;

import i4.L_2;

public final class SignInStateMapper implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return SignInPageKt$SignInPage$1.configureNavigation((L_2) obj);
    }
}
