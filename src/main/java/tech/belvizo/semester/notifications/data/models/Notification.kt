/*
 * Declares the fields every notification carries, plus the stored field names used when querying
 * and updating notifications.
 */
package tech.belvizo.semester.notifications.data.models

interface Notification {
    val id: String
    val type: NotificationType
    val title: String
    val description: String
    val timestamp: Long
    val read: Boolean


    companion object {
        const val TYPE = "type"
        const val READ = "read"
    }
}
