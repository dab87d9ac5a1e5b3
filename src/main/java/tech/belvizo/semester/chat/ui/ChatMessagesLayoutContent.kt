/*
 * Lets the chat message list's captured values serve as the LazyListScope content lambda; invoking
 * it hands them, with the scope the lazy list supplies, to buildMessageList.
 */
package tech.belvizo.semester.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Content of the chat messages lazy list; forwards the captured layout state to the item builder.
class ChatMessagesLayoutContent(
    val messages: List<Message>,
    val itemRef: Ref.ObjectRef<Message?>,
    val scope: CoroutineScope,
    val chatUiManager: ChatUiManager,
    val listState: MutableState<Int?>,
    val onAction: MutableIntState
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        listScope: LazyListScope,
    ): Unit {
        // The list scope goes last, after the six stored values in constructor order.
        buildMessageList(
            messages,
            itemRef,
            scope,
            chatUiManager,
            listState,
            onAction,
            listScope
        )
    }
}
