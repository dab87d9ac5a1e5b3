/*
 * Reads, sends and updates notifications stored in Firestore under a per-user subcollection that
 * NotificationsCollection builds. Reading and updating call Firestore directly on the signed-in
 * user's subcollection and catch any failure, including no signed-in user, into a failed Result.
 * Sending goes through FirestoreManager instead and can target any user's subcollection.
 */
package tech.belvizo.semester.notifications.domain.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.document.data.models.DocumentUploadNotification
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.notifications.data.models.Notification

class NotificationsRepositoryImpl(
    private val fsManager: FirestoreManager
) : NotificationsRepository {
    override suspend fun getMyNotifications(): Result<List<Notification>> {
        return kotlin.runCatching {

            // With no signed-in user this throws inside runCatching, so the caller gets a failed
            // Result and no query runs.
            val currentUser = FirebaseAuth.getInstance().currentUser ?: throw Exception("No User")

            val query = FirebaseFirestore.getInstance()
                .collection(NotificationsCollection(currentUser.uid).path)
                .whereEqualTo(Notification.READ, false)
                .get()
                .await()

            // Only upload notifications are kept, because each remaining document is mapped to
            // DocumentUploadNotification; other types are dropped.
            query.documents.filter {
                it.get(Notification.TYPE) == "DOCUMENT_UPLOAD"
            }.mapNotNull {
                it.toObject(DocumentUploadNotification::class.java)
            }
        }
    }

    override suspend fun send(userId: String, notification: Notification): Result<Unit> {
        return fsManager.addToCollection(
            reference = NotificationsCollection(userId),
            data = notification,
            key = notification.id
        )
    }

    override suspend fun updateMyNotification(id: String, updates: Map<String, Any>): Result<Unit> {
        return kotlin.runCatching {
            val currentUser = FirebaseAuth.getInstance().currentUser ?: throw Exception("No User")

            FirebaseFirestore.getInstance()
                .collection(NotificationsCollection(currentUser.uid).path)
                .document(id)
                .update(updates)
                .await()
            // Returns Unit explicitly so the block's result matches Result<Unit>.
            Unit
        }
    }
}
