/*
 * Base for Firestore collection references, holding only a path string.
 */
package tech.belvizo.semester.firebase.fire_store

abstract class FireStoreCollection(val path: String)
