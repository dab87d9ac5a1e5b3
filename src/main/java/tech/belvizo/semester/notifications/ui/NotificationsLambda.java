/*
 * Pairs one captured receiver with a selector and, on each single-argument invoke, hands both to
 * either the notifications list builder or PresentationViewModel.withList.
 */
package tech.belvizo.semester.notifications.ui;

import H0.o0_2;

import Yc.l_2;

import j0.B_2;

import java.util.List;

import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;

// Runs one of two lambda bodies, chosen by kind.
public final class NotificationsLambda implements l_2 {
    public final Object receiver;
    public final int kind;

    public NotificationsLambda(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 casts the receiver to o0_2 and the argument to B_2; every other kind treats the
        // receiver as a List and the argument as a PresentationState, so the selector fixes which
        // receiver type is valid.
        switch (kind) {
            case 0:
                return NotificationsScreenKt.notificationsListItems(
                        (o0_2)
                                receiver ,
                        (B_2) p0);
            default:
                return PresentationViewModel.withList(
                        (List)
                                receiver ,
                        (PresentationState) p0);
        }
    }
}
