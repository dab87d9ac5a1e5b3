/*
 * Suspending callable that triggers the view model's setupBillingClient step.
 */
package tech.belvizo.semester.app.ui

class SetupBillingClientAction(
    private val model: AppViewModel,
) {
    suspend operator fun invoke() {
        model.setupBillingClient()
    }
}
