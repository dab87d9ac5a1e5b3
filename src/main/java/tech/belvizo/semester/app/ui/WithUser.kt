/*
 * Copies the state with the given user, but a null user is never stored.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.core.data.models.User

fun HomeScreenState.withUser(
    usr: User?
): HomeScreenState {
    // A null argument falls back to a default-constructed User.
    return copy(
        user = usr ?: User()
    )
}
