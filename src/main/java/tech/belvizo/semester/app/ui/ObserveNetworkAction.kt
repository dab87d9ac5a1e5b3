/*
 * Forwards each invocation to the view model's observeNetwork, passing no arguments.
 */
package tech.belvizo.semester.app.ui

class ObserveNetworkAction(
   private val model: AppViewModel
) {
    suspend operator fun invoke() {
        model.observeNetwork()
    }
}
