/*
 * Immutable notifications-screen state holding the user, the notification list, a loading flag and
 * a notifications error message, each with a default so NotificationScreenState() builds an
 * initial value.
 */
package tech.belvizo.semester.notifications.ui

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.notifications.data.models.Notification

data class NotificationScreenState(
    val user: User = User(),
    val notifications: List<Notification> = emptyList(),
    val awaiting: Companion.AwaitingNotificationsScreenState = Companion.AwaitingNotificationsScreenState(),
    val error: Companion.ErrorNotificationsScreenState = Companion.ErrorNotificationsScreenState(),
) {
    companion object {
        /**
         * Loading defaults to true, so a freshly built state reads as still in progress until it
         * is replaced.
         */
        data class AwaitingNotificationsScreenState(
            val loading: Boolean = true,
        )

        data class ErrorNotificationsScreenState(
            val notifications: String = "",
        )
    }
}
