/*
 * Deletes each message in the current chat state, launching one separate coroutine per message, so
 * the deletions run with no set order.
 */
package tech.belvizo.semester.chat.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ChatUiManagerImpl.deleteAllMessages(scope: CoroutineScope) {
    mChatState.value.messages.forEach {
        scope.launch {
            deleteMessage(it)
        }
    }
}
