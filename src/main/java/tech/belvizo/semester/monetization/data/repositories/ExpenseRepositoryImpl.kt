/*
 * Writes expenses as Firestore documents keyed by their id and reads back the signed-in user's
 * expenses, newest first. The first non-empty getExpenses result fills an in-memory list. Later
 * reads return that list directly, and addExpense appends to it, so no further queries are made.
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.monetization.domain.models.Expense
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class ExpenseRepositoryImpl : ExpenseRepository {

    private val fsManager by lazy{ FirestoreManager() }
    private val user by lazy { FirebaseAuth.getInstance().currentUser }


    /**
     * An empty list means not loaded yet; a fetch that finds nothing leaves it empty, so the next
     * call queries again.
     */
    private var expenses = mutableListOf<Expense>()

    override suspend fun addExpense(expense: Expense) {
        // Once loaded, the cache is updated before the Firestore write, so getExpenses lists the expense
        // without refetching.
        if ( expenses.isNotEmpty() ) expenses.add(expense)
        val doc = ExpenseDocument( expense.id )
        fsManager.addDocument(doc, expense)
    }

    override suspend fun getExpenses(): List<Expense> {
        // The user is captured on first access and reused; with no signed-in user, an empty list
        // is returned and nothing is cached.
        val userUid = user?.uid ?: return listOf()
        if ( expenses.isNotEmpty() ) return expenses
        val collection = fsManager.fireStore.collection( ExpenseCollection.path )
        // Chain one equality filter per entry onto the collection
        var query: Query? = null
        for ((key, value) in mapOf( "userId" to userUid )) {
            query = query?.whereEqualTo(key, value) ?: collection.whereEqualTo(key, value)
        }
        query = query?.limit(35L)?.orderBy("date", Query.Direction.DESCENDING)
        val snapshot = query?.get()?.await()
        val fetched: Result<List<Expense>> =
            if (snapshot != null) Result.success(snapshot.toObjects(Expense::class.java))
            else Result.failure(Throwable("Failed to fetch $collection"))
        expenses = fetched.getOrThrow().toMutableList()
        return expenses
    }
}
