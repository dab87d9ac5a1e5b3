/*
 * Internal suspending entry point that only delegates to getUser.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatUiManagerImpl.loadUser() {
    getUser()
}
