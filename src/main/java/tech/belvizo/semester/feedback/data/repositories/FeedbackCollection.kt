/*
 * Binds the "generalAppFeedback" Firestore path for general feedback entries.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object FeedbackCollection : FireStoreCollection(path = "generalAppFeedback")
