/*
 * Binds the Firestore path where submitted feature requests are written.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object FeatureRequestsCollection : FireStoreCollection(path = "featureRequests")
