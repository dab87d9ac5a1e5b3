/*
 * Resolves the user, loading it from userManager when the given one is empty, and fetches the
 * action by id. It then either sets an error message or launches the ad and the action session as
 * concurrent coroutines.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isEmpty

internal suspend fun ChatScreenViewModel.loadAndStartAction(
    scope: CoroutineScope, user: User, actionId: String, context: Context
): User {
    var u = user
    if (u.isEmpty()) u = userManager.getUser()
    val action = actionsRepo.getAction(actionId)
    if (action == null) {
        updateState {
            copy(
                error = "This action could not be completed. Please try again."
            )
        }
        return u
    }
    scope.launch { waitAndShowActionAd(context) }
    // Passing this gives the session the new coroutine's own scope for its follow-up launches.
    scope.launch { startActionSession(this, u, action, context, actionId) }
    return u
}
