/*
 * Reports whether the user in the current app state value counts as empty under isEmpty.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.core.data.models.isEmpty

suspend fun AppViewModel.isUserEmpty(): Boolean {
    return mAppState.value.user.isEmpty()
}
