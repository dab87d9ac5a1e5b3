/*
 * Binds the Firestore path that receives collaboration requests as one object.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object CollaborationsCollection : FireStoreCollection(path = "collaborationRequests")
