/*
 * Shows the chat conversation as a bottom-aligned list that slides in once messages exist. Each
 * message gets an assistant or user layout, and a loading bubble is added while a reply is
 * pending. State comes from the manager's flow. A local index of the message being played links
 * audio playback to the list. Two effects move the scroll position: one follows new messages to
 * the end, the other brings the playing message near the top.
 */
package tech.belvizo.semester.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tech.belvizo.semester.chat.ui.components.AiChatMessageLayout
import tech.belvizo.semester.chat.ui.components.AiMessageLoading as LoadingChatMessage
import tech.belvizo.semester.chat.ui.components.UserChatMessageLayout
import tech.belvizo.semester.llm.data.openai.Role

@Composable
fun ChatMessagesLayout(
    chatUiManager: ChatUiManager,
    modifier: Modifier = Modifier,
    visible: Boolean = chatUiManager.chatState.collectAsState().value.messages.isNotEmpty(),
) = AnimatedVisibility(visible = visible, enter = slideInVertically { it }) {
    val chatState by chatUiManager.chatState.collectAsState()
    val messages = chatState.messages
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // List index of the message whose audio is playing, with Int.MIN_VALUE meaning none; it is an
    // index, not a message id, so it assumes message positions stay stable while audio plays.
    var currentlyPlaying by remember { mutableIntStateOf(Int.MIN_VALUE) }
    val selectedTtsModel = chatState.selectedTtsModel
    // Tutors without an icon take the name and image of the selected TTS model
    val tutor = chatState.selectedTutor.run {
        if (iconUrl.isEmpty()) copy(iconUrl = selectedTtsModel.image, title = selectedTtsModel.uiName)
        else this
    }

    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        state = listState,
        reverseLayout = false,
        verticalArrangement = Arrangement.Bottom,
        userScrollEnabled = false,
    ) {
        itemsIndexed(messages) { index, msg ->
            val isLast = msg == messages.last()

            if (msg.role == Role.assistant.toString()) {

                AiChatMessageLayout(
                    message = msg,
                    tutor = tutor,
                    isLast = isLast,
                    isSpeaking = chatState.loadingAudio == msg.messageId,
                    playingMessageId = if (currentlyPlaying == index) msg.messageId else "",
                    isAutoPlay = chatState.streaming,
                    generateSpeech = {
                        scope.launch {
                            // The playing index is set only when speech generation returns a
                            // non-null result; a null result leaves the current value unchanged.
                            chatUiManager.generateSpeech(msg.messageId)?.let {
                                currentlyPlaying = index
                            }
                        }
                    },
                    onPlayback = {
                        currentlyPlaying = if (it) index else Int.MIN_VALUE
                    }
                )
            } else if (msg.role == Role.user.toString()) {

                UserChatMessageLayout(msg, 1f)
            }
        }

        // The loading bubble comes after all messages, so it never shifts message indices used for
        // playback.
        if (chatState.loading) item { LoadingChatMessage() }
    }

    LaunchedEffect(messages) {
        // Scroll to the end of the last item
        if (messages.isNotEmpty()) {
            // Scrolling to the last item only aligns its top; the next step scrolls further by the
            // last visible item's height so the end of a tall message shows.
            listState.animateScrollToItem(messages.size - 1)
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastVisibleItem ->
                listState.animateScrollBy(lastVisibleItem.size.toFloat())
            }
        }
    }

    LaunchedEffect(currentlyPlaying) {
        // Jump to the item before the one being played
        if (currentlyPlaying != Int.MIN_VALUE) {
            // For example, playing index 3 scrolls to item 2, while index 0 stays at item 0
            // instead of going negative.
            listState.scrollToItem(if (currentlyPlaying > 0) currentlyPlaying - 1 else 0)
        }
    }
}
