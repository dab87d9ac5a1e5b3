/*
 * Captures a content callback, an enabled flag and a flag integer, and when invoked with a
 * composer and changed value forwards them to ButtonsAndTextsKt.invokeShouldSignInWithEmail.
 */
package tech.belvizo.semester.auth.components;

import H0.Composer;

import Yc.Function0;
import Yc.Function2;

public final class ShouldSignInWithEmailLambda implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final int changedFlags;

    /**
     * Constructor order is flags, content, enabled, which differs from the field order. The shape
     * matches ButtonsAndTextsSectionLambda, but the target function differs.
     */
    public ShouldSignInWithEmailLambda(int changedFlags, Function0 content, boolean enabled) {
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        return ButtonsAndTextsKt.invokeShouldSignInWithEmail(this.content, enabled, changedFlags, composer, $changed);
    }
}
