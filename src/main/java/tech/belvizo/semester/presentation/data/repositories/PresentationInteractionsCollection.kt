/*
 * Names the Firestore collection that holds presentation interaction records.
 */
package tech.belvizo.semester.presentation.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object PresentationInteractionsCollection : FireStoreCollection("presentationInteractions")
