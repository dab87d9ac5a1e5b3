/*
 * Internal suspending entry point that only delegates to getLLMs.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatUiManagerImpl.loadLlms() {
    getLLMs()
}
