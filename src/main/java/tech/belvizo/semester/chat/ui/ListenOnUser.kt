/*
 * Exposes listenOnUser under the name listenToUser, adding nothing else.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatUiManagerImpl.listenToUser(){
    listenOnUser()
}
