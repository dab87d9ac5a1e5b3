/*
 * Returns true when the user from the view model's user manager passes the imported isEmpty check.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.core.data.models.isEmpty

class AppEventsCheck(
    private val model: AppViewModel
) {
    suspend operator fun invoke(): Boolean {
        return model.userManager.getUser().isEmpty()
    }
}
