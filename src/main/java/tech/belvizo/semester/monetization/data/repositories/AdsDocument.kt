/*
 * Fixes the Firestore document path that the ads repository reads from.
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

object AdsDocument : FireStoreDocument("GeneralAppSettings/ads")
