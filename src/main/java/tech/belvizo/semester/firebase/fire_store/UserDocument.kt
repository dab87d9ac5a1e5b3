/*
 * Points at the document "Users/" followed by the given id.
 */
package tech.belvizo.semester.firebase.fire_store

internal class UserDocument(id: String) : FireStoreDocument(
    path = "Users/$id"
)
