/*
 * Internal suspending entry point that only delegates to getTtsModels.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatUiManagerImpl.loadTtsModels() {
    getTtsModels()
}
