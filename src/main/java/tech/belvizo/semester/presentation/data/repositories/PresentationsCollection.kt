/*
 * Single FireStoreCollection object naming the presentations collection used by the repository.
 */
package tech.belvizo.semester.presentation.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object PresentationsCollection : FireStoreCollection("presentations")
