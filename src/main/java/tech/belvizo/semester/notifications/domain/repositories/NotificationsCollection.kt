/*
 * Points to one user's notifications subcollection, nested beneath that user's entry in the users
 * collection path.
 */
package tech.belvizo.semester.notifications.domain.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.UsersCollection

data class NotificationsCollection(val userId: String) : FireStoreCollection(
    "${UsersCollection.path}/$userId/notifications",
)
