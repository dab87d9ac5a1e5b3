/*
 * Callable wrapper that runs the view model's initializeUtils step when invoked.
 */
package tech.belvizo.semester.app.ui

class InitializeUtilsAction(
    private val model: AppViewModel
) {
    suspend operator fun invoke() {
        model.initializeUtils()
    }
}
