/*
 * Charges the user for the given number of coins spent on presentation interactions.
 */
package tech.belvizo.semester.presentation.ui

import tech.belvizo.semester.monetization.domain.models.Expense

suspend fun PresentationViewModel.billInteractions(expense: Int) {
    userManager.billUser(
        Expense.presentationInteractions(expense)
    )
}
