/*
 * Shows quiz chat by handing the given ChatUiManager and modifier straight to ChatMessagesLayout,
 * adding no state or layout of its own.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.belvizo.semester.chat.ui.ChatMessagesLayout
import tech.belvizo.semester.chat.ui.ChatUiManager

@Composable
fun QuizChatMessagesLayout(
    chatUiManager: ChatUiManager,
    modifier: Modifier = Modifier
) {
    ChatMessagesLayout(chatUiManager, modifier)
}
