/*
 * Callable wrapper that forwards each invocation to the view model's observeAuthState.
 */
package tech.belvizo.semester.app.ui

class ObserveAuthStateAction(
    private val model: AppViewModel,
) {
    suspend operator fun invoke() {
        model.observeAuthState()
    }
}
