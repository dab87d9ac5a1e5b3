package tech.belvizo.semester.core.domain.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

/**
 * Collection name used by DataReviewRepositoryImpl. Changing the string points every read and
 * write at a different collection.
 */
object DataReviewsCollection : FireStoreCollection("dataReviews")
