/*
 * Declares notification operations that report outcomes through Result; send names the recipient
 * explicitly, while the other two leave the user to the implementation.
 */
package tech.belvizo.semester.notifications.domain.repositories

import tech.belvizo.semester.notifications.data.models.Notification

interface NotificationsRepository {
    suspend fun getMyNotifications(): Result<List<Notification>>
    suspend fun send(userId: String, notification: Notification): Result<Unit>
    suspend fun updateMyNotification(id: String, updates: Map<String, Any>): Result<Unit>
}
