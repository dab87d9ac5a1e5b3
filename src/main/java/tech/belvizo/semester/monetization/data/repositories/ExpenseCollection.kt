/*
 * Fixes the Firestore collection path that expense queries are built on.
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object ExpenseCollection : FireStoreCollection( "expenses" )
