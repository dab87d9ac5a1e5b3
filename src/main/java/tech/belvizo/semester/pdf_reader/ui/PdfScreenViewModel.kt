/*
 * All screen state is kept in one MutableStateFlow of PdfViewUiState and changed only through
 * copy-based updates, so coroutines running in parallel each replace only their own fields. A
 * document comes in through getPdfFromDisk, openPdfDocument, getPdfFromFirestore or fetchDocument,
 * each of which stores a VerticalPdfReaderState. pageSetup and updateSemesterContext wait until
 * that reader state reports it has loaded. Chat goes through chatUiManager, and the AI context
 * keyed by appDestination is added in updateSemesterContext and removed in endPdfSession.
 * initializeEvents has to run before any event can be queued.
 */
package tech.belvizo.semester.pdf_reader.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.chat.ui.ChatState
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.data.models.Rating
import tech.belvizo.semester.core.data.models.SessionDuration
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.StreamUserUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository
import tech.belvizo.semester.document.domain.usecases.CheckDocumentShareAbilityUseCase
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.document.domain.usecases.DocumentViewManager
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager
import tech.belvizo.semester.document.domain.usecases.SuggestNameForDocument
import tech.belvizo.semester.document.renameFileInStorage
import tech.belvizo.semester.document.data.uriEncoded
import tech.belvizo.semester.games.domain.repositories.GameSessionRepository
import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.pdf_reader.isDefaultPdfReader
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.Utils.queryPdfById
import tech.belvizo.semester.utils.Utils.queryPdfByUri
import tech.belvizo.semester.utils.findActivity
import javax.inject.Inject

/**
 * Reader of one document, from the device or from the cloud. Most bodies live in the extension
 * and helper files beside this one; this class holds the state and the managers they use.
 */
@HiltViewModel
class PdfScreenViewModel @Inject constructor(
    internal val context: Application,
    internal val llmService: LlmService,
    internal val adsRepo: AdsRepository,
    internal val userManager: UserManager,
    internal val courseManager: CourseManager,
    internal val chatUiManager: ChatUiManager,
    internal val appDataManager: AppDataManager,
    internal val actionsRepo: AiActionsRepository,
    internal val chatDataManager: ChatDataManager,
    internal val tasksManager: RecurrentTasksManager,
    internal val courseUnitsManager: CourseUnitManager,
    internal val recentNotesManager: RecentNotesManager,
    internal val aiVerdictsRepo: AiVerdictsRepository,
    internal val documentViewManager: DocumentViewManager,
    internal val cloudDocumentsManager: CloudDocumentsManager,
    internal val gameSessionRepo: GameSessionRepository,
    internal val learningGamesRepo: LearningGamesRepository,
) : ViewModel() {

    /**
     * This field is internal so that the helper files beside this class can read and write the
     * state; screens only get the read-only uiState.
     */
    internal val mUiState = MutableStateFlow(PdfViewUiState())
    val uiState: StateFlow<PdfViewUiState> = mUiState.asStateFlow()

    /**
     * The chat state is exposed as chatUiManager's own flow and is never copied into uiState.
     */
    val chatState: StateFlow<ChatState> = chatUiManager.chatState

    /**
     * False until the reader state has opened its file.
     */
    val pdfAvailable: Boolean get() = mUiState.value.readerState?.isLoaded == true

    /**
     * The user listener, the ad and both loads start on construction. The two loads run in
     * separate coroutines, so neither waits for the other.
     */
    init {
        listenOnUserOnce()
        loadInterstitialAd()
        viewModelScope.launch { loadAiActions() }
        viewModelScope.launch { loadLearningGames() }
    }

    /**
     * MutableStateFlow.update may call the function more than once if another update lands in
     * between, so the function must only return a copy and do nothing else.
     */
    fun updateState(update: (PdfViewUiState) -> PdfViewUiState) {
        mUiState.update(update)
    }

    /**
     * Only the nested showUi flags change; every other field is carried over from the latest
     * state.
     */
    fun showUi(update: (PdfViewUiState.Companion.ShowUiPdfScreen) -> PdfViewUiState.Companion.ShowUiPdfScreen) {
        updateState { it.copy(showUi = update(it.showUi)) }
    }

    /**
     * The returned Job is not awaited; the opener runs in viewModelScope.
     */
    fun openPdfDocument(uri: Uri?, id: String, pageNumber: Int) = viewModelScope.launch {
        PdfDocumentOpener(this@PdfScreenViewModel, id, uri, pageNumber)()
    }

    /**
     * A document on this device, by its uri or its MediaStore id. A uri handed over by another
     * app (isFromUri) also queues the default-reader prompt.
     */
    fun getPdfFromDisk(uri: Uri? = null, isFromUri: Boolean = false, docId: Long? = null) {
        // The uri is tried first. If the query finds no document for it, the lookup falls back to
        // docId. For example, a uri shared by another app that is not in MediaStore gives document
        // null when no docId is given.
        val document = uri?.let { context.queryPdfByUri(it) } ?: docId?.let { context.queryPdfById(it) }
        // The file is opened from the document's contentUri if one was found, otherwise from the
        // raw uri. With neither, the error is stored and the method stops.
        val fileUri = document?.contentUri ?: uri ?: return updateState { withDocumentNotFoundError(it) }
        val readerState = VerticalPdfReaderState.create(fileUri.toString())
        updateState { withDocument(document, readerState, it) }
        // The default-reader prompt is queued only for a uri handed over by another app, and only
        // when this app is not already the default PDF reader.
        if (isFromUri && !context.isDefaultPdfReader())
            viewModelScope.launch {
                // The event is held back until eventHandler is set, which initializeEvents does;
                // queuing it earlier would have no handler to receive it.
                Utils.waitHereIf { mUiState.value.eventHandler == null }
                mUiState.value.eventHandler?.addEvent(EventsPdfScreen.SetDefaultPdfReaderPrompt)
            }
        // The chat sessions are looked up by the state's appDestination.
        viewModelScope.launch { getDocumentChatSessions() }
    }

    fun getPdfFromFirestore(id: String, pageNumber: Int) = viewModelScope.launch {
        loadPdfFromFirestore(this@PdfScreenViewModel, id, pageNumber)
    }

    /**
     * The onboarding document "0000" is read like any cloud document, but without a signed-in user.
     */
    suspend fun getOnboardingPDF() {
        fetchDocument("0000")
    }

    /**
     * A failed lookup or a missing document stores the not-found error and returns before any
     * reader state is created.
     */
    suspend fun fetchDocument(id: String) {
        val document = cloudDocumentsManager.getById(id).getOrNull()
            ?: return updateState { withDocumentNotFoundError(it) }
        // isLocal is false here, so the reader opens the download link instead of a file on the
        // device.
        val readerState = VerticalPdfReaderState.create(document.downloadLink, isLocal = false)
        updateState { it.copy(cloudDocument = document, readerState = readerState, isLoading = false) }
        // A document this user has not rated yet may be rated on leaving (DocumentRatingRequest).
        updateState { it.copy(permissions = it.permissions.copy(ratingRequest = document.ratings.none { r -> r.userId == it.user.id })) }
        sendOpenedAnalytics(this)
        incrementViewCount(document)
    }

    suspend fun getViewsOnDocument(id: String) {
        // A failed query counts as zero views; the list is still passed on.
        val views = documentViewManager.getItemsWhereEquals(mapOf("notesId" to id)).getOrNull() ?: emptyList()
        ViewsOnDocumentUpdate(this)(views)
    }

    suspend fun getDocumentChatSessions() {
        // A failed lookup returns early and leaves any sessions already in the state as they are.
        val sessions = chatDataManager.getChatSessionsFor(mUiState.value.appDestination).getOrNull() ?: return
        updateState { withDocumentChatSessions(sessions, it) }
    }

    /**
     * A document read before gets its access recorded; else a recent entry is made for it.
     */
    suspend fun getRecentDocument(id: String) {
        // On a miss, loadRecentDocument is launched and not awaited. `.let { }` turns the returned
        // Job into Unit, so the return type matches.
        val recent = recentNotesManager.getById(id).getOrNull()
            ?: return viewModelScope.launch { loadRecentDocument(this@PdfScreenViewModel) }.let { }
        updateState { it.copy(recent = recent, isLoading = false) }
        updateRecentAccess(this, recent)
        updateViewTime(this)
    }

    fun initializeEvents() {
        // Each call makes a new handler, which replaces the one stored by an earlier call.
        val handler = PageEventsHandler(scope = viewModelScope, userManager = userManager)
        updateState { it.copy(eventHandler = handler, taskManager = tasksManager, sessionDuration = SessionDuration()) }
        viewModelScope.launch {
            // The task key is the class name of OnBoardAiInPdf, so the onboarding event is queued
            // only while shouldExecuteOnce reports it as due.
            if (tasksManager.shouldExecuteOnce(EventsPdfScreen.OnBoardAiInPdf.javaClass.name))
                handler.addEvent(EventsPdfScreen.OnBoardAiInPdf)
        }
    }

    suspend fun getUserData() {
        val user = userManager.getUser()
        updateState { withUser(user, it) }
        // join makes this method finish only after the user data has loaded. A user without an
        // enrollment passes an empty course id.
        viewModelScope.loadUserData(this, user.enrollment?.courseId ?: "").join()
    }

    /**
     * A null user from the stream is stored as an empty User().
     */
    fun listenOnUser() = StreamUserUseCase()(viewModelScope) { user ->
        updateState { withUser(user ?: User(), it) }
        // User data loads only while the course units are still empty, so later user emissions do
        // not reload it.
        if (user != null && mUiState.value.courseUnits.isEmpty()) viewModelScope.launch { loadUserData() }
    }

    suspend fun getAiActions() {
        val actions = actionsRepo.getActions("PDF")
        updateState { it.copy(actions = actions) }
    }

    suspend fun getLearningGames() {
        // The wait lasts while isLearningGamesIncomplete returns true.
        Utils.waitHereIf { isLearningGamesIncomplete() }
        val games = learningGamesRepo.getAll().getOrNull() ?: emptyList()
        // The sessions are filtered by both the user id and the cloud document id. A failed query,
        // like a failed games load, counts as an empty list.
        val sessions = gameSessionRepo.getItemsWhereEquals(
            mapOf("userId" to mUiState.value.user.id, "documentParams.documentId" to mUiState.value.cloudDocument.id)
        ).getOrNull() ?: emptyList()
        updateState { it.copy(learningGames = games, gameSessions = sessions) }
    }

    /**
     * Renders the pages once the reader has its file.
     */
    fun pageSetup() = viewModelScope.launch {
        // isLoading is cleared only once the reader state exists and reports isLoaded.
        Utils.waitHereIf { mUiState.value.readerState?.isLoaded != true }
        updateState { it.copy(isLoading = false) }
    }

    fun endPdfSession() = viewModelScope.launch {
        // The state is captured before the chat session closes, so the page and duration saved
        // below come from that snapshot.
        val state = mUiState.value
        closeSession()
        SemesterAI.removeContext(state.appDestination)
        // The AI context is removed even when nothing follows. With no recent entry id, no page or
        // reading session is saved.
        if (state.recent.id.isEmpty()) return@launch
        state.readerState?.let { saveLastPage(state.recent.id, it.currentPage) }
        state.sessionDuration?.let { addReadingSession(state.recent.id, it) }
    }

    fun closeSession() = chatUiManager.closeSession()

    fun deleteCurrentChatSessionAndCleanup() = viewModelScope.launch {
        // The id is read before the deletion, which can change chatState, so that the right
        // session is removed from the list.
        val sessionId = chatState.value.chatSession.sessionId
        chatUiManager.deleteCurrentChatSession()
        updateState { state -> state.copy(chatSessions = state.chatSessions.filter { it.sessionId != sessionId }) }
    }

    /**
     * Resumes a bookmarked chat, or starts a new one about the current page.
     */
    fun loadChatSession(session: ChatSession? = null) = viewModelScope.launch {
        // An existing session is loaded by its id, and no new session is built.
        if (session != null) return@launch chatUiManager.loadSession(session.sessionId)
        val state = mUiState.value
        // Without a reader state, the new session starts at page 0.
        val page = state.readerState?.currentPage ?: 0
        chatUiManager.startNewSession(
            ChatSession(
                userId = state.user.id,
                documentId = state.cloudDocument.id,
                appDestination = state.appDestination,
                documentParams = DocumentParams(
                    documentId = state.cloudDocument.id,
                    currentPage = page,
                    documentTitle = state.title,
                    contentUri = state.localDocument?.uriEncoded ?: "",
                ),
            )
        )
    }

    fun sendMessage(message: String = "", action: AiAction? = null) = viewModelScope.launch {
        // join waits until the page text has been added to the AI context, and that in turn waits
        // until the document is open, so no message goes out before it.
        updateSemesterContext().join()
        // The session an AI action starts records it, is saved with it and is bookmarked on its page.
        if (action != null) chatUiManager.updateChatState { it.copy(chatSession = it.chatSession.copy(action = action)) }
        // An action goes through the action path and ignores message; without an action, the text
        // message is sent.
        if (action != null) sendMessageActions(this@PdfScreenViewModel, action)
        else sendMessageJobs(this@PdfScreenViewModel, message)
    }

    /**
     * Puts the text around the current page into the AI's context for this document, once the
     * document is open.
     */
    fun updateSemesterContext() = viewModelScope.launch {
        Utils.waitHereIf { !pdfAvailable }
        // The reader state is read again after the wait; without one, nothing is added.
        val readerState = mUiState.value.readerState ?: return@launch
        // At most 5 pages, within a 4000-token limit, are added under this document's
        // appDestination.
        SemesterAI.addContext(
            mUiState.value.appDestination,
            readerState.pageTexts(maxTokens = 4000, totalPages = 5)
        )
    }

    fun incrementActionUsage(id: String) = viewModelScope.launch {
        // The usage count is written first, then the analytics event for the same action.
        ActionUsageIncrement(this@PdfScreenViewModel, id)()
        AnalyticsActionUsage(this@PdfScreenViewModel)()
    }

    fun loadInterstitialAd() = viewModelScope.launch {
        InterstitialAdLoader(this@PdfScreenViewModel)()
    }

    fun showAd(context: Context) {
        // With no ad loaded, or when the context is not inside an activity, nothing happens and
        // any loaded ad is kept.
        val ad = uiState.value.interstitialAd ?: return
        val activity = context.findActivity() ?: return
        ad.show(activity)
        // Clearing the ad after showing it means each ad is shown at most once; the next ad is
        // then loaded in its place.
        updateState { it.copy(interstitialAd = null) }
        loadInterstitialAd()
    }

    /**
     * Asks the AI once per local document whether it fits one of the user's course units; a
     * relevant verdict shows the share prompt.
     */
    suspend fun checkDocumentShareability() {
        val state = mUiState.value
        // Cloud documents have no local document, so they are never checked.
        val document = state.localDocument ?: return
        val checked = aiVerdictsRepo.getItemsWhereEquals(mapOf("uri" to document.uriEncoded)).getOrNull()
        // Any stored verdict for this uri stops the check. A failed query returns null, which does
        // not stop it, so the AI is asked again.
        if (!checked.isNullOrEmpty()) return
        val verdict = CheckDocumentShareAbilityUseCase(llmService, context, cloudDocumentsManager)(
            state.courseUnits.map { it.title }, state.course.title, document, state.user.cohort
        ).getOrNull() ?: return
        // The verdict is stored whether or not it is relevant, so an irrelevant document is not
        // asked about again.
        aiVerdictsRepo.add(verdict.id, verdict)
        if (verdict.relevant) updateState { it.copy(shareAbilityVerdict = verdict) }
    }

    fun renameDocument(name: String) = viewModelScope.launch {
        val state = mUiState.value
        // Only a local document's file is renamed. The recent entry is updated only if one exists,
        // but the title in the state changes in every case.
        state.localDocument?.let { context.renameFileInStorage(it.contentUri, name) }
        if (state.recent.id.isNotEmpty()) recentNotesManager.update(state.recent.id, mapOf("title" to name))
        updateState { it.copy(recent = it.recent.copy(title = name)) }
    }

    suspend fun suggestNewDocumentName(): String {
        // Only the first page is read, within 1000 tokens. Without a reader state, the suggestion
        // is an empty string.
        val texts = mUiState.value.readerState?.pageTexts(maxTokens = 1000, totalPages = 1, page = 0) ?: return ""
        return SuggestNameForDocument(llmService)(mUiState.value.title, texts)
    }

    fun deleteCloudDocument(document: CloudDocument) = viewModelScope.launch {
        // The toast is shown only when the delete succeeds.
        cloudDocumentsManager.delete(document.id).onSuccess { showDeletedToast() }
    }

    suspend fun submitRating(rating: Int) {
        val state = mUiState.value
        // The rating is appended to the document's ratings list.
        cloudDocumentsManager.addToListField(
            state.cloudDocument.id,
            "ratings",
            Rating(userId = state.user.id, rating = rating)
        )
        // ratingRequest is cleared here without looking at the result of the write above.
        updateState { it.copy(permissions = it.permissions.copy(ratingRequest = false)) }
    }

    companion object {
        /**
         * The coin balance is copied from the user into its own field on every user update.
         */
        fun withUser(user: User, state: PdfViewUiState) = state.copy(user = user, coins = user.coins)

        /**
         * The document may be null when the file was opened from a raw uri; the reader state is
         * stored either way.
         */
        fun withDocument(document: LocalDocument?, readerState: VerticalPdfReaderState, state: PdfViewUiState) =
            state.copy(localDocument = document, readerState = readerState, isLoading = false)

        fun withDocumentNotFoundError(state: PdfViewUiState) =
            state.copy(error = "Document Not found", isLoading = false)

        fun withDocumentChatSessions(sessions: List<ChatSession>, state: PdfViewUiState) =
            state.copy(chatSessions = sessions)
    }
}
