package tech.belvizo.semester.chat.ui

import android.net.Uri
import androidx.core.net.toFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.ModelResponse

internal class ChatUiManagerImpl(
    private val userManager : UserManager,
    private val storageManager : FirebaseStorageManager,
    private val chatDataManager : ChatDataManager
) : ChatUiManager{

    private suspend fun postProcessMessage(
        scope: CoroutineScope,
        userMessage: Ref.ObjectRef<ChatMessage>,
        aiResponse: Ref.ObjectRef<ChatMessage>,
        image: Uri,
        llm: LanguageModel
    ) {
        val uploadTask = scope.async {
            val user = userManager.getUser()
            storageManager.uploadFile(image, UserImageStorageBucket(user.id)).getOrNull()
        }

        // The description is awaited first so the UI shows it while the upload is still running;
        // the upload is awaited only afterwards.
        val describeTask = scope.async { describeImage(image, llm) }
        val description = describeTask.await()

        val updatedList = mChatState.value.messages.toMutableList()

        updatedList
            .find { it.messageId == userMessage.element.messageId }
            ?.let { message ->
                with(updatedList) {
                    // The edited copy goes back at the same index, so message order stays the
                    // same. If the message is no longer in the list, the UI state is left as it
                    // is.
                    val index = indexOf(message)
                    remove(message)
                    add(index, message.copy(imageDescription = description))
                }
                mChatState.value =
                    mChatState.value.copy(
                        messages = updatedList,
                    )
            }

        val uploadedFileUrl = uploadTask.await()
        // Writing through the Ref lets the caller see the updated message, including its file path
        // and description.
        userMessage.element =
            userMessage.element.copy(
                filePath = uploadedFileUrl.toString(),
                imageDescription = description
            )

        // Photos taken with the camera are temporary files and are removed once sent
        runCatching {
            val file = image.toFile()
            if (file.name.contains("Camera")) {
                file.delete()
            }
        }

        saveChat(userMessage.element, aiResponse.element)
    }

    private suspend fun saveChatGenerateTitleStep() {
        generateChatTitle()
    }

    private suspend fun saveChatLastMessageStep(lastMessage: ChatMessage) {
        chatDataManager.saveChatMessage(lastMessage)
    }

    private suspend fun saveChatAiResponseStep(aiResponse: ChatMessage) {
        chatDataManager.saveChatMessage(aiResponse)
    }

    private suspend fun saveChatSessionStep() {
        if (chatState.value.isNewSession) {
            saveSession()
        }
    }


    private suspend fun handleStreamError(
        e: Throwable,
        job: Job,
    ) {
        updateChatState {
            copy(
                error =
                e.message
                    ?: "A.I is currently unavailable!! There could be an issue with your network connection.",
                isSending = false
            )
        }
        // The failed message is removed from the UI before the job is cancelled and awaited.
        removeLastMessageFromUi()
        job.cancelAndWait()
    }

    private inner class StreamChunkCollector(
        private val chunks: MutableList<ModelResponse>,
        private val availableChunks: Ref.IntRef
    ) :
        FlowCollector<ModelResponse> {
        override suspend fun emit(value: ModelResponse) {
            updateChatState { copy(error = "", isSending = false, isStreaming = true) }

            chunks.add(value)

            if (value.streamComplete) {
                updateChatState { copy(isStreaming = false) }
            }

            // The count goes up only after the chunk is added, so a reader that sees n never finds
            // fewer than n chunks.
            availableChunks.element++
        }
    }
}
