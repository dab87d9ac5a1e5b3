/*
 * Casts the argument to Integer and returns whatever the sign-in-or-create-account layout's
 * identity function gives back.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.l_2;

public final class SignInOrCreateAccountIntHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return SignInOrCreateAccountPageKt$SignInOrCreateAccountLayout$3.identity((Integer) obj);
    }
}
