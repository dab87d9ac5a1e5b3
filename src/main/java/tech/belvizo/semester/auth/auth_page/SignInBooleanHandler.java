/*
 * Captures a callback and a state holder, and forwards each toggled boolean together with them to
 * the sign-in page's onToggleChanged.
 */
package tech.belvizo.semester.auth.auth_page;

import H0.l0_2;
import H0.o0_2;

import Yc.l_2;

public final class SignInBooleanHandler implements l_2 {
    public final l0_2 callback;
    public final o0_2 width;

    /**
     * Arguments arrive callback first and state second, but are forwarded state first.
     */
    public SignInBooleanHandler(l0_2 l0_2, o0_2 mutableState) {
        this.width = mutableState;
        this.callback = l0_2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        return SignInPageKt$SignInPage$1.onToggleChanged(this.width, this.callback, booleanValue);
    }
}
