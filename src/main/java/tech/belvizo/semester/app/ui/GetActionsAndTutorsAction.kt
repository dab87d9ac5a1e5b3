/*
 * Wraps the view model's getActionsAndTutors as a suspending callable with no result.
 */
package tech.belvizo.semester.app.ui

class GetActionsAndTutorsAction(
    private val model: AppViewModel,
) {
    suspend operator fun invoke() {
        model.getActionsAndTutors()
    }
}
