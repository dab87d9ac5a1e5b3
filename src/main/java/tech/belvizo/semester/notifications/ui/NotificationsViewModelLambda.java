/*
 * Stateless one-argument function that casts its input to the awaiting-notifications screen state
 * and returns whatever NotificationsScreenViewModel$1.updateAwaitingState produces for it.
 */
package tech.belvizo.semester.notifications.ui;

import Yc.l_2;

public final class NotificationsViewModelLambda implements l_2 {

    public NotificationsViewModelLambda() {
    }

    @Override
    public final Object invoke(Object p0) {
        return NotificationsScreenViewModel$1.updateAwaitingState(
                (NotificationScreenState.Companion.AwaitingNotificationsScreenState)
                        p0 );
    }
}
