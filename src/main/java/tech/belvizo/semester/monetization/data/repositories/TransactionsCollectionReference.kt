/*
 * Fixes the Firestore collection path passed to the transactions repository implementation.
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object TransactionsCollectionReference: FireStoreCollection( "transactions" )
