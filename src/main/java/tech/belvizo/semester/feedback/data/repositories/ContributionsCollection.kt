/*
 * Binds the Firestore path that receives contribution requests as one object.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object ContributionsCollection : FireStoreCollection(path = "contributionRequests")
