/*
 * A stateless adapter that casts its single argument to m0_2 and passes it to the recover password
 * dialog's onKeyboardDone, returning that call's result.
 */
package tech.belvizo.semester.auth.components;

import Yc.Function1;

import r0.m0_2;

public final class RecoverPasswordDialogLambda implements Function1 {
    @Override
    // Yc.Function1
    public final Object invoke(Object arg) {
        m0_2 scope = (m0_2) arg;
        return ForgotPasswordDialogKt$RecoverPasswordDialog$3$1.onKeyboardDone(scope);
    }
}
