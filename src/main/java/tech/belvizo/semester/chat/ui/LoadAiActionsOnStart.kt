/*
 * Loads AI actions through getAiActions; fetchDataOnStart launches this in its own coroutine.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatScreenViewModel.loadAiActionsOnStart() {
     this.getAiActions()
}
