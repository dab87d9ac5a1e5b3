/*
 * Invoking delegates to the view model's streamUser, and the wrapper adds no logic.
 */
package tech.belvizo.semester.app.ui

class StreamUserAction(
    private val model: AppViewModel
){
    suspend operator fun invoke() {
        model.streamUser()
    }
}
