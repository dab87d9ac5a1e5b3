/*
 * Invoking delegates to the view model's isInitialInstallation, and this wrapper itself returns
 * Unit.
 */
package tech.belvizo.semester.app.ui

class IsInitialInstallationAction(
    private val model: AppViewModel,
) {
    suspend operator fun invoke() {
        model.isInitialInstallation()
    }
}
