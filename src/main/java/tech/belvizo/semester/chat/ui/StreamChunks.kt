/*
 * Replays buffered reply chunks into the chat UI ten characters at a time, redrawing the AI
 * message for each piece, then post-processes the finished exchange.
 */
package tech.belvizo.semester.chat.ui

import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.llm.data.ModelResponse
import tech.belvizo.semester.utils.Utils

private suspend fun ChatUiManagerImpl.streamChunks(
    job: Job,
    aiResponse: Ref.ObjectRef<ChatMessage>,
    availableChunks: Ref.IntRef,
    chunks: MutableList<ModelResponse>,
    response: Ref.ObjectRef<ModelResponse>,
    userMessage: ChatMessage,
    imageUri: Uri?,
) {
    // wait if loading
    while (mChatState.value.loading && job.isActive) {
        delay(200)
    }
    // Shows the initial AI message once loading clears or the job stops.
    addMessageToUi(aiResponse.element)
    var displayedChunks = 0
    while (true) {
        // Stops once every counted chunk is shown, e.g. 3 available and 3 displayed ends the loop.
        if (displayedChunks >= availableChunks.element) {
            break
        }
        // A cancelled job returns without post-processing.
        if (!job.isActive) return
        val chunk = chunks[displayedChunks]
        response.element = response.element + chunk
        for (tk in chunk.reply.chunked(10)) {
            if (tk.isEmpty()) continue
            aiResponse.element = aiResponse.element.copy(content = aiResponse.element.content + tk)
            removeLastMessageFromUi()
            addMessageToUi(aiResponse.element)
            delay(1)
        }
        displayedChunks++
        Utils.waitHereIf {
            displayedChunks >= availableChunks.element && !chunk.streamComplete && job.isActive
        }
    }

    // The user message records prompt tokens from the accumulated response.
    val updatedUserMsg =
        userMessage.copy(tokensUsed = response.element.promptTokens)
    messagePostProcessing(updatedUserMsg, aiResponse.element, imageUri)
}
