/*
 * No-argument callback that calls PayWallLayoutKt$SemesterPaywallLayout$2.completePaywallEvent and
 * returns its result.
 */
package tech.belvizo.semester.monetization.ui;

import Yc.a_2;

public final class PaywallDefaultAction implements a_2 {
    @Override
    public final Object invoke() {
        return PayWallLayoutKt$SemesterPaywallLayout$2.completePaywallEvent();
    }
}
