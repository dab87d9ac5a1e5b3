/*
 * Captures a content callback, an enabled flag and a flag integer, and when invoked with a
 * composer and changed value forwards them to
 * ButtonsAndTextsKt.invokeSwitchBetweenRegisterAndSignIn.
 */
package tech.belvizo.semester.auth.components;

import H0.Composer;

import Yc.Function0;
import Yc.Function2;

public final class ButtonsAndTextsSectionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first and enabled last, the reverse of the field order.
     * Callers must follow the parameter order.
     */
    public ButtonsAndTextsSectionLambda(int changedFlags, Function0 content, boolean enabled) {
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    // Yc.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        return ButtonsAndTextsKt.invokeSwitchBetweenRegisterAndSignIn(content, enabled, changedFlags, composer, $changed);
    }
}
