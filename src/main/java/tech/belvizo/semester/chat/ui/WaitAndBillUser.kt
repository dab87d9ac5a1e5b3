/*
 * Polls every 200 ms until chat loading ends, then bills the user.
 */
package tech.belvizo.semester.chat.ui

import android.net.Uri
import kotlinx.coroutines.delay

private suspend fun ChatUiManagerImpl.waitAndBillUser(imageUri: Uri?) {
    while (mChatState.value.loading) {
        delay(200)
    }
    billUser(imageUri)
}
