/*
 * Holds the chat screen's state in one StateFlow and runs a chat turn. A user message is appended,
 * and a model context is built from earlier messages plus a system message. The reply is streamed
 * into a chunk buffer while a second coroutine copies the chunks into the last message. The
 * finished reply may be reformatted, then it is saved along with a generated title. On
 * construction, language models, TTS models and the user load in parallel on the IO dispatcher
 * while the user stream is followed. Speech is generated per message on demand, checked against
 * the user's coins and billed. The message list is always replaced with a new copy, never changed
 * in place.
 */
package tech.belvizo.semester.chat.ui

import android.net.Uri
import androidx.core.net.toFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.ModelResponse
import android.Manifest
import android.app.Application
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.InsufficientCoinsEvent
import tech.belvizo.semester.app.ui.RequestLocationEvent
import tech.belvizo.semester.chat.audioFile
import tech.belvizo.semester.chat.aiMessage
import tech.belvizo.semester.chat.isEmpty
import tech.belvizo.semester.chat.isNotEmpty
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.LlmSettings
import tech.belvizo.semester.llm.data.defaultBasicLLM
import tech.belvizo.semester.llm.data.gemini.geminiFlash
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository
import tech.belvizo.semester.monetization.domain.models.Expense
import tech.belvizo.semester.monetization.domain.models.expense
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaAudioResponse
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.tts.domain.models.canPayFor
import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository
import tech.belvizo.semester.tts.domain.usecases.DownloadTtsModelEmotesUseCase
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.containsLatex
import tech.belvizo.semester.utils.hasLocationPermission
import tech.belvizo.semester.utils.remove
import tech.belvizo.semester.utils.removeMarkdown
import tech.belvizo.semester.utils.toBitmap
import tech.belvizo.semester.utils.toast
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession

/**
 * Implements TtsService and LlmService by delegation to the injected services; the explicit
 * overrides near the end forward the extension members to the same instances through
 * with(service).
 */
class ChatUiManagerImpl(internal val context: Application,
                                            private val ttsService: TtsService,
                                            private val llmService: LlmService,
                                            private val userManager: UserManager,
                                            private val tutorsRepo: TutorsRepository,
                                            internal val chatDataManager: ChatDataManager,
                                            private val llmRepo: LanguageModelsRepository,
                                            private val ttsModelsRepo: TtsModelsRepository,
                                            private val tasksManager: RecurrentTasksManager,
                                            private val storageManager: FirebaseStorageManager,
) : ChatUiManager, TtsService by ttsService, LlmService by llmService{

    private val TAG = "ChatUiManager"
    /**
     * Shared by every method here; outside code reads it only through chatState and changes it
     * only through updateChatState.
     */
    internal val mChatState = MutableStateFlow(ChatState())
    override val chatState: StateFlow<ChatState> = mChatState.asStateFlow()
    /**
     * Number of recent messages a non-subscriber sends to the model; see createLlmContext.
     */
    private val MESSAGE_HISTORY_LIMIT = 9
    /**
     * The scope is not stored in a field. The four children run concurrently, so whichever of
     * listenOnUser and getUser writes last decides the user in state.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {

            // Observer tasks
            launch {
                // collect suspends for as long as the user stream stays open, so this child keeps
                // running after the loaders finish.
                listenOnUser()
            }

            // Load tasks
            launch {
                getLLMs()
            }
            launch {
                getTtsModels()
            }
            launch {
                getUser()
            }
        }
    }

    /**
     * MutableStateFlow.update may call the lambda more than once if another writer races it, so
     * callers should pass a pure function of the given state.
     */
    override fun updateChatState(update: (ChatState) -> ChatState) {
        mChatState.update(update)
    }

    /**
     * The location request only queues an event and never stops the send. The input is cleared and
     * loading set before the session check, so the empty-session branch must undo loading.
     */
    override suspend fun sendMessage(message: String, action: AiAction?, imageUri: Uri?) {
        requestUserLocation()

        updateChatState { it.copy(message = "", loading = true) }

        val chatSession = mChatState.value.chatSession
        // With no session there is nothing to attach the message to; the error text goes into the
        // input field, not the error field.
        if (chatSession.isEmpty) {
            updateChatState { it.copy(message = "Something went wrong.", loading = false) }
            return
        }
        // Create the user message object
        val userChatMessage = if (action != null) {
            // An action message shows the action's title; the action's prompt reaches the model
            // only through createLlmContext.
            ChatMessage(
                sessionId = chatSession.sessionId,
                role = Role.user.toString(),
                action = action,
                content = action.title,
                bitmap = if (imageUri != null) imageUri.toBitmap(context) else null
            )
        }
        else {
            ChatMessage(
                sessionId = chatSession.sessionId,
                role = Role.user.toString(),
                content = message,
                bitmap = if (imageUri != null) imageUri.toBitmap(context) else null
            )
        }


        // Added before createLlmContext reads the state, so the new user message is the last entry
        // of the context.
        addMessageToUi(userChatMessage)
        val llmContext = createLlmContext()


        // Returns only after the reply has been streamed, shown and post-processed, because
        // withContext in streamInference waits for all of its children.
        streamInference(llmContext, userChatMessage, imageUri)

    }
    /**
     * Action and aiCommand messages send their prompt, prefixed by any image description, instead
     * of the shown text. Other messages that have an image description get it prepended to their
     * content.
     */
    private fun createLlmContext(): List<AiMessage> {
        val uiState = chatState.value
        val chatSession = uiState.chatSession
        val messages = uiState.messages.map {
            if (it.action != null) return@map AiMessage(
                role = Role.user.toString(),
                content = "${it.imagePrompt}\n${it.action.prompt}",
                image = it.bitmap
            )
            val aiMessage = when {
                it.aiCommand != null -> AiMessage(
                    role = Role.user.toString(),
                    content = "${it.imagePrompt}\n${it.aiCommand.prompt}",
                    image = it.bitmap
                )
                it.imagePrompt.isNotEmpty() -> it.aiMessage
                    .copy(content = "${it.imagePrompt}\n${it.content}")
                else -> it.aiMessage
            }
            aiMessage
        }
        // Check if user is subscribed to include much more of messages in the AI context
        val context = if (chatState.value.user.isNotSubscribed()) messages.takeLast(MESSAGE_HISTORY_LIMIT) else messages
        // The system message is always first and does not count against the limit. A
        // non-subscriber with 12 messages sends the system message plus the last 9, 10 entries in all.
        val message = SemesterAI.getSystemMessage(
            appDestination = chatSession.appDestination,
            tutor = uiState.selectedTutor
        )
        // A new list is built so the system message can go first.
        return mutableListOf(message).apply { addAll(context) }
    }



    private suspend fun streamInference(messages: List<AiMessage>, userMessage: ChatMessage, imageUri: Uri?) {


        // Determine the LLM model to use
        val llmModel = if (imageUri == null) mChatState.value.selectedLLM else geminiFlash
        // Empty AI object to populate
        var modelResponse = ModelResponse("", 0, 0, 0, false)
        // The reply is tagged with the model actually used; an image turn always goes to
        // geminiFlash, whatever model is selected.
        var aiResponse = ChatMessage(
            sessionId = mChatState.value.chatSession.sessionId,
            role = Role.assistant.toString(),
            content = "",
            tokensUsed = 0,
            model = llmModel.name,
        )

        // Chunks received from the stream
        val chunks = mutableListOf<ModelResponse>()
        // Number of chunks received so far
        var availableChunks = 0
        // Parent of all three children below; handleStreamError cancels it to stop the consumer
        // loop, which otherwise polls until a chunk marked streamComplete arrives.
        val job = Job()


        // chunks and availableChunks are a plain list and var shared by producer and consumer.
        // Both children run on the main dispatcher, and the collect block runs in the collector's
        // context, so their updates never interleave.
        withContext(Dispatchers.Main + job) {
            // Collect the streamed reply into the buffer
            launch {
                // Catches any failure thrown by starting or collecting the stream and passes it
                // with the job to handleStreamError.
                runCatching {
                    llmModel.streamReply(messages).collect { chunk ->
                        updateChatState { it.copy(loading = false, streaming = true) }
                        chunks.add(chunk)
                        // Incremented after the add, so the consumer never reads an index that is
                        // not yet in the list.
                        availableChunks++
                    }
                }.onFailure { handleStreamError(it, job) }
            }
            // Billing does not wait for the stream's outcome; it starts at the same moment.
            launch {
                billUser(imageUri)
            }
            // Consume the buffered chunks to display them
            launch {
                // An empty assistant message goes in first so that each chunk can replace it by
                // removing the last message and appending the longer copy. Once its session is
                // closed or replaced, the reply is read to its end but no longer shown or saved.
                addMessageToUi(aiResponse)
                // Index of the next chunk to show; availableChunks, not the list size, tells the
                // consumer that new data exists.
                var displayedChunks = 0
                while (!modelResponse.streamComplete) {
                    // If the producer has added 3 chunks and 1 is shown, the next two passes show
                    // chunks 1 and 2 without delay, then the loop sleeps 10 ms per pass until
                    // another arrives.
                    if (displayedChunks < availableChunks) {
                        modelResponse = chunks[displayedChunks++]
                        // Each chunk's reply is treated as new text and appended, while tokensUsed
                        // takes the latest chunk's total instead of summing.
                        aiResponse = aiResponse.copy(
                            content = aiResponse.content + modelResponse.reply,
                            tokensUsed = modelResponse.totalTokens
                        )
                        if (mChatState.value.chatSession.sessionId != aiResponse.sessionId) continue
                        removeLastMessageFromUi()
                        addMessageToUi(aiResponse)
                    } else {
                        delay(10)
                    }
                }
                // streaming is reset here because messagePostProcessing, which otherwise turns it
                // off, is skipped.
                if (mChatState.value.chatSession.sessionId != aiResponse.sessionId) {
                    updateChatState { it.copy(streaming = false) }
                    return@launch
                }
                messagePostProcessing(userMessage, aiResponse, imageUri)
            }
        }
    }


    /**
     * Returns at once when the id is already loaded. withContext waits for its launched child, so
     * this returns after the session data has loaded.
     */
    override suspend fun loadSession(sessionId: String?) {
        if (mChatState.value.chatSession.sessionId == sessionId ) return
        updateChatState { it.copy(loading = true) }

        withContext(Dispatchers.IO) {
            launch {
                // A null id only clears the loading flag set above.
                loadSessionData(sessionId ?: run {
                    updateChatState { it.copy(loading = false) }
                    return@launch
                })
            }
        }

    }
    /**
     * The list is read outside updateChatState, and the copy with the new message appended is then
     * written in.
     */
    fun addMessageToUi(chatMessage: ChatMessage) {
        mChatState.value.messages.toMutableList().apply { add(chatMessage) }.also { messages ->
            updateChatState { it.copy(messages = messages) }
        }
    }
    /**
     * An untitled session is given "New Chat", saved and left at that. Later calls retitle it
     * through defaultBasicLLM only at certain message counts.
     */
    suspend fun generateChatTitle() {
        val currentChatSession = mChatState.value.chatSession
        val messages = mChatState.value.messages
        if (currentChatSession.title.isEmpty()) {
            val newChatSession = currentChatSession.copy(title = "New Chat")
            updateChatState { it.copy(chatSession = newChatSession) }
            saveSession(newChatSession)
            return
        }

        // Change title every 6 messages
        if (messages.size % 6 != 4) return

        // Runs only when the size leaves remainder 4 after division by 6, which means at 4, 10, 16
        // and so on messages. The system message is dropped and the other contents are joined line
        // by line.
        val context = createLlmContext()
            .filter { it.role != "system" }
            .joinToString("\n") { it.content }

        val prompt = "Give a title to this dialog below. it must be less than 4 words, it must contain an emoji, It must not be in markdown format. it must be the topic being discussed in the chat$context"


        val llmModel = defaultBasicLLM
        val response = llmModel.generate(prompt)
        if (response.isFailure) return
        // getOrNull is non-null here because a failed result returned above.
        var title = response.getOrNull()!!.reply
        // "Title:" is removed before "Title", so the colon goes with it: "Title: Chemistry
        // Basics\n" becomes "Chemistry Basics" after trimming.
        title = title.remove("Title:")
            .remove("Title")
            .remove("title")
            .remove("\n")
            .trim().removeMarkdown()
        val updatedChatSession = currentChatSession.copy(title = title)
        updateChatState { it.copy(chatSession = updatedChatSession) }
        // The same text is stored both as the session title and as one of its topics.
        chatDataManager.updateChatSessionTitle( currentChatSession.sessionId, title)
        chatDataManager.addTopicToSession(currentChatSession.sessionId, title)
    }

    /**
     * Suspends for as long as the user stream stays open, copying each emitted user into state.
     */
    internal suspend fun listenOnUser() {
        userManager.streamUser.collect { user ->
            updateChatState {
                it.copy(
                    user = user
                )
            }
        }
    }
    /**
     * A failed fetch falls back to a default User(), which replaces any user already in state.
     */
    suspend fun getUser() {
        val result = userManager.fetchUser()
        val user = if (result.isSuccess) result.getOrThrow() else User()

        updateChatState { it.copy(user = user)}
    }
    /**
     * Selects the model matching the user's ttsModelId, or else the first one. An empty list
     * returns before the state update and before any emote download.
     */
    internal suspend fun getTtsModels() {
        val models = ttsModelsRepo.getModels()
        val selectedModel =
            models.firstOrNull { it.id == userManager.getUser().ttsModelId }
                ?: models.firstOrNull() ?: return
        updateChatState {
            it.copy(
                ttsModels = models,
                selectedTtsModel = selectedModel
            )
        }
        val downloadTtsModelEmotesUseCase = DownloadTtsModelEmotesUseCase()
        downloadTtsModelEmotesUseCase.invoke(context, models)
    }

    override suspend fun deleteCurrentChatSession() {

        // The deletes read the session from state, so closeSession runs only after withContext
        // returns, once both deletes finish.
        withContext(Dispatchers.IO) {
            launch {
                deleteCurrentSession()
            }
            launch {
                deleteAllMessages(this)
            }
        }
        closeSession()
    }
    /**
     * Only the input, session and messages are reset; the user, model lists and selections are
     * kept. Assigns value directly rather than through update.
     */
    override fun closeSession() {
        mChatState.value = mChatState.value.copy(
            message = "",
            chatSession = ChatSession(),
            messages = emptyList(),
        )
    }
    /**
     * The permission name with its dots removed is the key for the daily check, so
     * "android.permission.ACCESS_COARSE_LOCATION" becomes
     * "androidpermissionACCESS_COARSE_LOCATION". An event is queued only when permission is
     * missing and the daily check allows it.
     */
    private suspend fun requestUserLocation()
    {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION.replace(".", "")
        val isGranted = context.hasLocationPermission()
        val shouldExecuteDaily = tasksManager.shouldExecuteDaily(permission)
        if (!isGranted && shouldExecuteDaily) {
            AppEventHandler.addEvent(RequestLocationEvent)
            return
        }
    }
    internal suspend fun getLLMs() {

        val result = llmRepo.getLanguageModels()
        // When the repository fails, two built-in models are offered instead.
        val models = if (result.isFailure) listOf(geminiFlash, gpt4oMini) else result.getOrThrow()
        val sortedModels = models.sortedBy {
            it.name
        }
        // Because the list is sorted by name, the alphabetically first name containing "flash"
        // wins. Otherwise the first model is used, and getGeminiFlash only when the list is empty,
        // so selectedModel is never null below.
        var selectedModel = sortedModels.find { it.name.contains("flash", ignoreCase = true) }
        if (selectedModel == null) {
            selectedModel = sortedModels.firstOrNull()
        }
        if (selectedModel == null) {
            selectedModel = geminiFlash
        }

        updateChatState {
            it.copy(
                selectedLLM = selectedModel,
                llms = sortedModels
            )
        }
    }
    /**
     * An unknown id leaves the list as it was but still writes it back. The returned value is
     * Log.d's result, not the index.
     */
    private fun updateChatMessage(id: String, update: (ChatMessage) -> ChatMessage): Int {
        val messages = chatState.value.messages.toMutableList()
        val index = messages.indexOfFirst { it.messageId == id }
        if (index != -1) messages[index] = update(messages[index])
        updateChatState { withMessages(messages, it) }
        return Log.d(TAG, "Chat message updated")
    }

    private fun withMessages(messages: MutableList<ChatMessage>, state: ChatState): ChatState {
        return state.copy(messages = messages)
    }
    /**
     * closeSession runs first so the old messages are gone before the new session is set.
     * isNewSession stays true until saveSession clears it.
     */
    override suspend fun startNewSession(chatSession: ChatSession) {
        closeSession()
        updateChatState { it.copy(isNewSession = true, chatSession = chatSession) }
    }
    /**
     * State changes first so the choice shows at once; it is then saved on the user, and the
     * model's usage is counted.
     */
    override suspend fun selectTtsModel(ttsModel: TtsModel) {
        updateChatState { it.copy(selectedTtsModel = ttsModel) }
        context.toast("Selected")
        userManager.updateUser(mapOf(
            "ttsModelId" to ttsModel.id
        ))
        ttsModelsRepo.incrementUsage(ttsModel.id)
    }
    /**
     * Waits until at least one message exists. A cached audio file with nonzero length is returned
     * at no cost. Every return after loadingAudio is set to the message id resets it to "".
     */
    override suspend fun generateSpeech(messageId: String): Uri? {

        Utils.waitHereIf { mChatState.value.messages.isEmpty() }
        // This snapshot's model and coin count are used for the whole call, even if state changes
        // meanwhile.
        val chatState = mChatState.value
        val message = chatState.messages.firstOrNull { it.messageId == messageId } ?: return null
        val audioFile = message.audioFile(context)
        if (audioFile != null && audioFile.length() > 0L) return Uri.fromFile(audioFile)

        updateChatState {
            it.copy(loadingAudio = messageId)
        }

        val model = chatState.selectedTtsModel
        if (!model.canPayFor(message.content, chatState.user.coins)) {
            AppEventHandler.addEvent(InsufficientCoinsEvent)
            updateChatState { it.copy(loadingAudio = "") }
            context.toast("Not enough tokens for this service.")
            return null
        }

        val uri = model.generate(message.content)
        if (uri.isFailure) {

            updateChatState { it.copy(loadingAudio = "") }
            context.toast("Couldn't load Speech try again")

            return null
        }

        // The audio URI is written only to the message in state; nothing here saves it through
        // chatDataManager.
        updateChatMessage(messageId) {
            it.copy(audioUrl = uri.getOrThrow().toString())
        }
        updateChatState { it.copy(loadingAudio = "") }
        // The user is billed only after generation succeeds.
        val expense = model.expense(message.content)
        userManager.billUser(expense)
        return uri.getOrThrow()
    }
    /**
     * An empty session is not saved, but isNewSession is still cleared.
     */
    private suspend fun saveSession(chatSession: ChatSession? = null) {
        val session = chatSession ?: mChatState.value.chatSession
        if (session.isNotEmpty) chatDataManager.saveChatSession(session)
        updateChatState { it.copy(isNewSession = false) }
    }
    /**
     * These overrides call the injected services' extension members with the receiver passed
     * through explicitly.
     */
    override suspend fun LanguageModel.generate(prompt: String): Result<ModelResponse> = with(llmService) { this@generate.generate(prompt) }
    override suspend fun TtsModel.generate(text: String): Result<Uri> = with(ttsService) { this@generate.generate(text) }
    override suspend fun LanguageModel.replyChat(chatMessages: List<ChatMessage>): Result<ModelResponse> = with(llmService) { this@replyChat.replyChat(chatMessages) }
    override fun TtsModel.streamAudio(text: String): Flow<CartesiaAudioResponse> = with(ttsService) { this@streamAudio.streamAudio(text) }
    override suspend fun LanguageModel.replyMessages(aiMessages: List<AiMessage>): Result<ModelResponse> = with(llmService) { this@replyMessages.replyMessages(aiMessages) }
    override fun streamReply(settings: LlmSettings): Flow<ModelResponse> = llmService.streamReply(settings)
    override suspend fun LanguageModel.streamReply(messages: List<AiMessage>): Flow<ModelResponse> = with(llmService) { this@streamReply.streamReply(messages) }
    override suspend fun generateStringArray(contentName: String, contentDescription: String, size: Int, onHouse: Boolean, model: LanguageModel): Result<List<String>> = llmService.generateStringArray(contentName, contentDescription, size, onHouse, model)
    override suspend fun replyChat(settings: LlmSettings):Result<ModelResponse> = llmService.replyChat(settings)
    override suspend fun openWebSocketConnection(webSocketSession: suspend DefaultClientWebSocketSession.() -> Unit) {
        ttsService.openWebSocketConnection(webSocketSession)
    }

    /**
     * Turns streaming off and reformats LaTeX replies through defaultBasicLLM. It then saves the
     * turn: image turns go through postProcessMessage, which saves at its end, and all others go
     * straight to saveChat. Finally the user is refreshed.
     */
    suspend fun messagePostProcessing(userChatMessage: ChatMessage, aiMessage: ChatMessage, imageUri: Uri?) {
        var userMessage = userChatMessage
        var aiMsg = aiMessage
        updateChatState { it.copy(streaming = false) }
        // Read before the LaTeX step and later used to describe the image, so the description
        // comes from the selected model even though the reply itself came from geminiFlash.
        val llmModel = mChatState.value.selectedLLM
        if (aiMsg.content.containsLatex()) {
            val formatPrompt = "Your job is to rewrite the provided text making sure all latexcontained in the text adheres to the following rules. \n    Always enclose all latex in double dollar signs ($$)\n    1. Block-level LaTeX:\n       - Start the block with two dollar signs ($$) on a new line.\n       - Place the LaTeX expression on the next line.\n       - End the block with the same number of dollar signs on a new line.\n\n       Examples for formatting Block-level LaTeX:\n       $$\n       \\text{A long division \\longdiv{12345}{13}}\n       $$\n       \n       $$\n       \\mathbf{A} = \n       \\begin{bmatrix}\n       1 & 2 & 3 \\\\\n       4 & 5 & 6 \\\\\n       7 & 8 & 9\n       \\end{bmatrix}\n       $$\n\n$$\n\\int_{0}^{\\infty} e^{-x^2} \\, dx = \\frac{\\sqrt{\\pi}}{2}\n$$\n\n$$\nE = mc^2 + \\frac{1}{2} mv^2 + \\int_0^t F \\, dt\n$$\n       \n    2. Inline LaTeX:\n       - Wrap inline LaTeX expressions with exactly two dollar signs ($$) on each side, with no line breaks.\n\n       Examples for formatting Inline LaTeX:\n       - Here is an inline equation: $$\\text{A long division \\longdiv{12345}{13}}$$.\n       - The sigmoid function is defined as $$\\sigma(x) = \\frac{1}{1 + e^{-x}}$$.\n       - The derivative of the function $$ f(x) = x^2 + 3x + 2$$ is $$ f'(x) = 2x + 3$$.\n       - The sum of squares is represented as $$\\sum_{i=1}^{n} i^2$$.\n       - The probability of event A occurring is given by $$ P(A) = \\frac{\\text{Number of favorable outcomes}}{\\text{Total number of outcomes}}$$.\n\n\n    Here is a full example of how you should write laTex expression in markdown\n    The key equation for updating the parameters $$\\( \\theta \\)$$ during the optimization process can be expressed as:\n\n    $$\n    \\theta_{t+1} = \\theta_t - \\eta \\nabla J(\\theta_t; x^{(i)}, y^{(i)})\n    $$\n\n    Where:\n    - $$\\( \\theta_t \\)$$ is the parameter vector at iteration $$\\( t \\)$$.\n    - $$\\( \\eta \\)$$ is the learning rate, which controls how much to change the parameters during each update.\n    - $$\\( \\nabla J(\\theta_t; x^{(i)}, y^{(i)}) \\)$$ is the gradient of the cost function $$\\( J \\)$$ with respect to the parameters $$\\( \\theta \\)$$ for the $$\\( i \\)-th$$ training example $$\\( (x^{(i)}, y^{(i)}) \\)$$.\n```\n    Make sure:\n    - Block-level expressions are separated by new lines, while inline expressions stay on the same line as other content.\n    - Never write latex without following these rules. \n    - Always enclose all latex in double dollar signs ($$)\n\n Here is the text: \n" + aiMsg.content
            // The formatting pass uses defaultBasicLLM, whatever model the user selected.
            val llmModel = defaultBasicLLM
            val latexFormattedReply = llmModel.generate(formatPrompt)
            if (latexFormattedReply.isSuccess) {
                val reply = latexFormattedReply.getOrThrow()
                // Tokens from both calls are added: 500 from the stream plus 300 from formatting
                // gives 800.
                aiMsg = aiMsg.copy(
                    content = reply.reply,
                    tokensUsed = aiMsg.tokensUsed + reply.totalTokens
                )
                // Replaces the last UI message, which is the streamed reply unless something was
                // appended after it.
                removeLastMessageFromUi()
                addMessageToUi(aiMsg)
            }
        }
        // postProcessMessage returns Unit, which is non-null, so saveChat after ?: runs only when
        // there is no image. The Ref wrappers let postProcessMessage swap in a user message that
        // carries the image URL and description.
        imageUri?.let {
            withContext(Dispatchers.IO) {
                postProcessMessage(this, Ref.ObjectRef<ChatMessage>().apply { element = userMessage }, Ref.ObjectRef<ChatMessage>().apply { element = aiMsg }, it, llmModel)
            }
        } ?: saveChat(userMessage, aiMsg)

        // keep metrics up to date
        getUser()
    }

    /**
     * Four concurrent children, where only the title is sure to finish before the session save,
     * since they share one child. Null messages are skipped, and withContext returns after all
     * four finish.
     */
    private suspend fun saveChat(lastMessage: ChatMessage?, aiResponse: ChatMessage?) {
        withContext(Dispatchers.IO) {

            launch {
                generateChatTitle()
                saveSession()
            }

            launch {

                if (lastMessage != null) {
                    chatDataManager.saveChatMessage(lastMessage)
                }
            }
            launch {

                if (aiResponse != null) {
                    chatDataManager.saveChatMessage(aiResponse)
                }
            }

            launch { getUser() }

        }
    }

    /**
     * A text turn yields one expense and an image turn two. listOfNotNull drops a null model
     * expense, so the list can also have one or zero entries.
     */
    suspend fun billUser(imageUri: Uri? = null) {
        val llmModel = mChatState.value.selectedLLM

            val expenses = listOfNotNull(llmModel.expense(), if (imageUri != null) Expense.imageExpense() else null)
        userManager.billUser(expenses)
    }

    /**
     * Expects at least one message; removeAt on an empty list throws.
     */
    fun removeLastMessageFromUi() {
        val messages = mChatState.value.messages.toMutableList()
        messages.removeAt(messages.lastIndex)
        updateChatState { it.copy(messages=messages) }
    }

    /**
     * Upload and description start together. The description is awaited first and written into the
     * UI message, then the upload is awaited.
     */
    private suspend fun postProcessMessage(
        scope: CoroutineScope,
        userMessage: Ref.ObjectRef<ChatMessage>,
        aiResponse: Ref.ObjectRef<ChatMessage>,
        image: Uri,
        llm: LanguageModel
    ) {
        // Uploads into the current user's bucket; a failed upload gives null.
        val uploadTask = scope.async {
            val user = userManager.getUser()
            storageManager.uploadFile(image, UserImageStorageBucket(user.id)).getOrNull()
        }

        val describeTask = scope.async { describeImage(image, llm) }
        val description = describeTask.await()

        val updatedList = mChatState.value.messages.toMutableList()

        updatedList
            .find { it.messageId == userMessage.element.messageId }
            ?.let { message ->
                with(updatedList) {
                    // Removing and re-adding at the same index keeps the message's position in the
                    // list.
                    val index = indexOf(message)
                    remove(message)
                    add(index, message.copy(imagePrompt = description))
                }
                mChatState.value =
                    mChatState.value.copy(
                        messages = updatedList,
                    )
            }

        // A failed upload keeps the message's existing imageUrl.
        val uploadedFileUrl = uploadTask.await()
        userMessage.element =
            userMessage.element.copy(
                imageUrl = uploadedFileUrl?.toString() ?: userMessage.element.imageUrl,
                imagePrompt = description
            )

        // Photos taken with the camera are temporary files and are removed once sent
        runCatching {
            // toFile throws for URIs whose scheme is not file, and runCatching lets such images
            // skip the deletion.
            val file = image.toFile()
            // Only files whose name contains "Camera" are deleted.
            if (file.name.contains("Camera")) {
                file.delete()
            }
        }

        saveChat(userMessage.element, aiResponse.element)
    }

    /**
     * Runs only the title step of a save.
     */
    private suspend fun saveChatGenerateTitleStep() {
        generateChatTitle()
    }

    private suspend fun saveChatLastMessageStep(lastMessage: ChatMessage) {
        chatDataManager.saveChatMessage(lastMessage)
    }

    private suspend fun saveChatAiResponseStep(aiResponse: ChatMessage) {
        chatDataManager.saveChatMessage(aiResponse)
    }

    /**
     * Saves the session only while it is still marked new.
     */
    private suspend fun saveChatSessionStep() {
        if (chatState.value.isNewSession) {
            saveSession()
        }
    }


    /**
     * Shows the error message, or a fixed text when it has none, then cancels the job shared by
     * the three children of streamInference.
     */
    private suspend fun handleStreamError(
        e: Throwable,
        job: Job,
    ) {
        updateChatState {
            it.copy(
                error =
                e.message
                    ?: "A.I is currently unavailable!! There could be an issue with your network connection.",
                loading = false
            )
        }
        // Removes the last message, which is the assistant placeholder once the consumer has added
        // it.
        removeLastMessageFromUi()
        job.cancelAndJoin()
    }

    /**
     * Collector that writes the chunk count into a shared Ref.IntRef, so the caller sees the count
     * as it grows.
     */
    private inner class StreamChunkCollector(
        private val chunks: MutableList<ModelResponse>,
        private val availableChunks: Ref.IntRef
    ) :
        FlowCollector<ModelResponse> {
        override suspend fun emit(value: ModelResponse) {
            // Clears any earlier error as soon as a chunk arrives.
            updateChatState { it.copy(error = "", loading = false, streaming = true) }

            chunks.add(value)

            // Unlike the inline collector in streamInference, this one turns streaming off itself
            // on the chunk marked complete.
            if (value.streamComplete) {
                updateChatState { it.copy(streaming = false) }
            }

            // Incremented last, so a reader that checks the count never reads an index that is not
            // yet in chunks.
            availableChunks.element++
        }
    }
}
