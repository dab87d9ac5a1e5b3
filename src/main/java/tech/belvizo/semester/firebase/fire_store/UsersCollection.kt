/*
 * Singleton reference to the Firestore collection at path "Users".
 */
package tech.belvizo.semester.firebase.fire_store

object UsersCollection : FireStoreCollection(
    path = "Users"
)
