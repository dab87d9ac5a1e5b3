/*
 * A storage path for a user's image, named by its creation time in milliseconds.
 */
package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.firebase.storage.StoragePath

data class UserImageStorageBucket(
    val id: String
) : StoragePath("Users/$id/${System.currentTimeMillis()}.jpg")
