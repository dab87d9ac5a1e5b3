/*
 * Names the Firestore collection where university requests are stored.
 */
package tech.belvizo.semester.universities.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object UniversityRequestsCollection : FireStoreCollection(path = "Feedback/Universities/Requests")
