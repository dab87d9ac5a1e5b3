/*
 * Base for Firestore document references, holding only a path string.
 */
package tech.belvizo.semester.firebase.fire_store

abstract class FireStoreDocument(val path: String)
