/*
 * Binds the aiReviewsAndVerdicts Firestore collection to one shared object.
 */
package tech.belvizo.semester.document.domain.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object AiVerdictsCollection : FireStoreCollection("aiReviewsAndVerdicts")
