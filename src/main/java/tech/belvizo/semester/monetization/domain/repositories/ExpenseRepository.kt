/*
 * Declares suspending calls to add one Expense and read expenses back as a list.
 */
package tech.belvizo.semester.monetization.domain.repositories

import tech.belvizo.semester.monetization.domain.models.Expense

interface ExpenseRepository {
    suspend fun addExpense(expense: Expense)
    suspend fun getExpenses(): List<Expense>
}
