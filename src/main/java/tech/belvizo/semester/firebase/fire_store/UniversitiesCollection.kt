/*
 * Singleton reference to the Firestore collection at path "Universities".
 */
package tech.belvizo.semester.firebase.fire_store

object UniversitiesCollection : FireStoreCollection(
    path = "Universities"
)
