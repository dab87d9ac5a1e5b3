/*
 * Profile photo path under the user, ending in the creation timestamp in milliseconds.
 */
package tech.belvizo.semester.firebase.storage

internal class UserProfilePhotos(userId: String) : StoragePath(
    path = "Users/$userId/ProfilePhotos/${System.currentTimeMillis()}"
)
