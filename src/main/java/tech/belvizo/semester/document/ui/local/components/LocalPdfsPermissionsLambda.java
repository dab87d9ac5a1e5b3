/*
 * Captures a callback and two int masks, and on invoke passes them with the composer and flags to
 * restartPermissionsNeededLayout.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

public final class LocalPdfsPermissionsLambda implements p_2 {
    public final a_2 callback;
    public final int changedBits;
    public final int defaultBits;

    public LocalPdfsPermissionsLambda(int changedBits, int defaultBits, a_2 callback) {
        this.callback = callback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // intValue unboxes the flags argument, so a null value throws NullPointerException before
        // the layout call.
        return LocalPdfsPermissionsNeededLayoutKt.restartPermissionsNeededLayout(this.callback, this.changedBits, this.defaultBits, (j_2) composerArg, ((Integer) flagsArg).intValue());
    }
}
