/*
 * Builds each expense's document path from its id, e.g. "a1" gives "expenses/a1".
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

class ExpenseDocument(id: String) : FireStoreDocument( "expenses/$id" )
