/*
 * Forwards each string argument to the sign-in page's onInputChanged and returns its result.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.l_2;

public final class SignInInputHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return SignInPageKt$SignInPage$1$1$7.onInputChanged((String) obj);
    }
}
