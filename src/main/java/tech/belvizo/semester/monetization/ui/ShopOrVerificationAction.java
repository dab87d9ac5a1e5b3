/*
 * No-argument callback shared by two call sites: kind 0 resets received coins on a
 * ShopScreenViewModel and any other kind shows the email edit sheet for an o0_2 target. A target
 * whose type does not match its kind throws ClassCastException.
 */
package tech.belvizo.semester.monetization.ui;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.profile.ui.EmailVerificationKt;

public final class ShopOrVerificationAction implements a_2 {
    public final Object target;
    public final int kind;

    public ShopOrVerificationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        // kind selects which call site this shared lambda class serves
        switch (kind) {
            case 0: return ShopScreenKt.resetCoinsReceived((ShopScreenViewModel) target);

            default: return EmailVerificationKt.showEmailEditSheet((o0_2) target);
        }
    }
}
