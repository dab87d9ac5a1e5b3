/*
 * Binds the "netPromoterScores" Firestore path where net promoter scores are stored.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object NPScoresCollection : FireStoreCollection(path = "netPromoterScores")
