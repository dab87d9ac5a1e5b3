/*
 * Captures a dismiss callback and two flag integers, and when invoked with a composer and changed
 * value forwards them to ForgotPasswordDialogKt.restartRecoverPasswordDialog.
 */
package tech.belvizo.semester.auth.components;

import H0.Composer;

import Yc.Function1;
import Yc.Function2;

public final class ForgotPasswordComposableLambda implements Function2 {
    public final Function1 onDismiss;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Parameter order is first flag, callback, second flag. Because both flags are int, swapping
     * them compiles silently.
     */
    public ForgotPasswordComposableLambda(int $changed, Function1 onDismiss, int $changed1) {
        this.onDismiss = onDismiss;
        this.changedFlags = $changed;
        this.changedFlags1 = $changed1;
    }

    @Override
    // Yc.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        return ForgotPasswordDialogKt.restartRecoverPasswordDialog(onDismiss, changedFlags, changedFlags1, composer, $changed);
    }
}
