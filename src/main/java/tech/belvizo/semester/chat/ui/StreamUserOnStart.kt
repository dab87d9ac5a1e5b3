/*
 * Starts streaming the user; fetchDataOnStart launches this plain call in its own coroutine.
 */
package tech.belvizo.semester.chat.ui

internal fun ChatScreenViewModel.streamUserOnStart() {
    this.streamUser()
}
