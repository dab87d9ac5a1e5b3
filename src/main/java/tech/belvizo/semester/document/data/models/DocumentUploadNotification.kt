/*
 * Defines a notification for a document upload; defaults give a fresh id from Utils.autoId(), the
 * current time in milliseconds, the DOCUMENT_UPLOAD type and an unread state.
 */
package tech.belvizo.semester.document.data.models

import tech.belvizo.semester.notifications.data.models.Notification
import tech.belvizo.semester.notifications.data.models.NotificationType
import tech.belvizo.semester.utils.Utils

data class DocumentUploadNotification(
	override val id: String = Utils.autoId(),
	override val title: String = "",
	override val description: String = "",
	override val timestamp: Long = System.currentTimeMillis(),
	override val type: NotificationType = NotificationType.DOCUMENT_UPLOAD,
	override val read: Boolean = false
) : Notification
