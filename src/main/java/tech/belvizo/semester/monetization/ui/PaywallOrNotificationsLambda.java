/*
 * Composable callback shared by two call sites: kind 0 renders the paywall preview and any other
 * kind recomposes the notifications screen. Both branches receive the stored flags along with the
 * composer and integer from invoke.
 */
package tech.belvizo.semester.monetization.ui;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.notifications.ui.NotificationsScreenKt;

public final class PaywallOrNotificationsLambda implements p_2 {
    public final int kind;
    public final int flags;

    public PaywallOrNotificationsLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        j_2 composer = (j_2) p1;
        // p2 must be an Integer; a null throws on unboxing.
        int intValue = (Integer) p2;

        // kind selects which call site this shared lambda class serves
        switch (kind) {
            case 0: return PayWallLayoutKt.renderSemesterPaywallPreview(flags, composer, intValue);

            default: return NotificationsScreenKt.recomposeNotificationsScreen(flags, composer, intValue);
        }
    }
}
