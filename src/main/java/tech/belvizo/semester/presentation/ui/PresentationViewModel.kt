/*
 * Drives a presentation mode over a PDF, where AI-generated interactions are attached to each
 * document page and shown in a second pager under the page pager. All screen data lives in one
 * PresentationState flow, and every change goes through updateState, loading or showUi.
 * loadPresentation is the entry point: it records the document, opens the renderer, then either
 * resumes a stored Presentation or creates one and starts generation. Interactions are kept in one
 * flat list tagged with page and index, and the current page's slice is rebuilt on each page
 * change. Generation bills coins, and ads are spaced by counters of interactions shown and ads
 * shown.
 */
package tech.belvizo.semester.presentation.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.InsufficientCoinsEvent
import tech.belvizo.semester.app.ui.PresentationFeedbackRequestEvent
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.core.data.models.SessionDuration
import tech.belvizo.semester.core.data.models.isNew
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.InferenceEngine
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.llm.data.TokenUsage
import tech.belvizo.semester.monetization.domain.models.Expense
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.pdf_reader.ui.PageContent
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.presentation.domain.models.Presentation
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction
import tech.belvizo.semester.presentation.domain.models.PresentationInteractionData
import tech.belvizo.semester.presentation.domain.models.aiData
import tech.belvizo.semester.presentation.domain.repositories.PresentationInteractionsRepository
import tech.belvizo.semester.presentation.domain.repositories.PresentationRepository
import tech.belvizo.semester.presentation.domain.usecases.GeneratePresentationInteractionsUseCase
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.findActivity
import tech.belvizo.semester.utils.toast

/**
 * Chat calls such as sendMessage and chatState are delegated to the injected InferenceEngine, and
 * sendMessage is overridden to add ad pacing and page context.
 */
class PresentationViewModel(
    internal val context: Application,
    internal val adsRepo: AdsRepository,
    internal val userManager: UserManager,
    private val presentationRepo: PresentationRepository,
    private val appDataManager: AppDataManager,
    private val chatDataManager: ChatDataManager,
    internal val inferenceEngine: InferenceEngine,
    private val tasksManager: RecurrentTasksManager,
    private val learningGamesRepository: LearningGamesRepository,
    internal val interactionsRepo: PresentationInteractionsRepository
) : ViewModel(), InferenceEngine by inferenceEngine {
    /**
     * Single source of screen state; mutate it only through updateState so that updates stay
     * atomic.
     */
    private val mUiState = MutableStateFlow<PresentationState>(PresentationState())
    val uiState: StateFlow<PresentationState> = mUiState.asStateFlow()

    init {
        // Start the background loaders of the screen
        viewModelScope.launch {
            // Each loader runs in its own child coroutine, so one that suspends for a long time,
            // such as getDocumentChatSession waiting for a document id or listenOnUser collecting
            // forever, does not block the others.
            launch { listenOnUser() }
            launch { initializeEvents() }
            launch { getLearningGames() }
            launch { getDocumentChatSession() }
            launch { updateSemesterContext() }
        }
    }

    /**
     * Tags freshly generated interactions with the current presentation, user and page, appends
     * them to the full list, rebuilds the current-page slice and its pager, then bills any coins
     * now owed.
     */
    private fun addToPageInteractions(interactions: List<PresentationInteraction>) {
        val state = uiState.value
        val page = state.pagePager.currentPage
        // New indices continue from the last index of the page's current slice, so the existing
        // page list [0,1] plus two new items gives indices 2 and 3.
        var index = state.pageInteractions.lastIndex
        val pageInteractions = interactions.mapIndexed { _, interaction ->
            val updatedInteraction = interaction.copy(
                presentationId = state.presentation.id,
                userId = state.user.id,
                page = page,
                index = index + 1
            )
            index++
            updatedInteraction
        }

        // Add new interactions to existing list (don't replace)
        val allInteractions = state.presentationInteractions + pageInteractions
        // Filter by current page
        val currentPageInteractions = allInteractions.filter { it.page == page }.sortedBy { it.index }

        // Create new pager with the updated size
        val newPager = PagerState(state.interactionPager.currentPage) { currentPageInteractions.size }

        // The pager is replaced rather than resized because PagerState takes its page count from
        // the lambda given at construction.
        updateState {
            copy(
                hasInteractions = true,
                presentationInteractions = allInteractions,
                pageInteractions = currentPageInteractions,
                interactionPager = newPager
            )
        }
        // Clears the flag that generateCurrentPageInteractions set, including when the generated
        // list is empty.
        loading { copy(interactions = false) }
        viewModelScope.launch {
            val settings = appDataManager.getSettings()
            val interactionsPerCoins = settings.interactionsPerCoin
            // Coins owed are total interactions divided by interactionsPerCoin, minus coins
            // already spent on this presentation, and never below zero. With 25 interactions, 10
            // per coin and coinSpend 1, the result is 2 - 1 = 1 coin billed, and coinSpend becomes
            // 2.
            val totalCoins =
                maxOf(0, (allInteractions.size / interactionsPerCoins) - state.presentation.coinSpend)
            updateState {
                copy(presentation = presentation.copy(
                    coinSpend = presentation.coinSpend + totalCoins
                ))
            }
            if (totalCoins > 0) {
                userManager.billUser(Expense.presentationInteractions(totalCoins))
            }
        }
    }

    /**
     * Keeps collecting state for as long as viewModelScope lives and triggers generation whenever
     * auto-generation is on and the current page has no interactions. Each call launches another
     * collector of its own.
     */
    internal fun autoGenerateInteractions() = viewModelScope.launch {
        var isGenerating = false
        uiState.collect { state ->
            if (isGenerating || !state.autoGenerateInteractions || state.pageInteractions.isNotEmpty()) return@collect
            // The flag prevents a new generation from starting while one is still in progress.
            isGenerating = true
            generateCurrentPageInteractions()
            isGenerating = false
        }
    }

    internal fun autoGenerateInteractionsAudio() = viewModelScope.launch {
        // Generation reruns whenever the set of interactions changes. Once its audio file exists,
        // an interaction is skipped on later passes.
        autoGenerateInteractionsAudio(this)
    }

    /**
     * Fills the current page with interactions before advancing, so the next step has something to
     * move to.
     */
    private suspend fun continueGenerating(context: Context) {
        generateCurrentPageInteractions()
        startNextInteraction(context)
    }

    /**
     * With page == null this resumes at the saved lastPage and lastIndex. With an explicit page it
     * starts that page at its first interaction. A page without stored interactions is handed to
     * generation instead.
     */
    fun continuePresentation(context: Context, page: Int? = null) {
        showAd(context)
        val presentation = uiState.value.presentation
        val presentationInteractions = uiState.value.presentationInteractions
        val targetPage = page ?: presentation.lastPage
        
        // Set pager to target page
        viewModelScope.launch {
            // The scroll runs in its own coroutine, so the filtering below uses targetPage
            // directly rather than waiting for the pager.
            uiState.value.pagePager.scrollToPage(targetPage)
        }
        
        // Get existing interactions for this page
        val existingPageInteractions = presentationInteractions
            .filter { it.page == targetPage }
            .sortedBy { it.index }
        
        if (existingPageInteractions.isEmpty()) {
            // Generate new interactions for this page
            viewModelScope.launch {
                generateCurrentPageInteractions()
            }
        } else {
            // Restore the saved interaction position or start over
            val targetIndex = if (page == null) {
                // Continuing: restore interaction position from the saved presentation
                presentation.lastIndex
            } else {
                // User chose different page - start from beginning
                0
            }
            
            // For example, a saved lastIndex of 3 on a page with 5 stored interactions opens the
            // interaction pager on the fourth item.
            val newPager = PagerState(targetIndex) { existingPageInteractions.size }
            
            // Update UI state with existing interactions
            updateState {
                copy(
                    hasInteractions = true,
                    pageInteractions = existingPageInteractions,
                    interactionPager = newPager,
                    presentationInteractions = presentationInteractions
                )
            }
        }
    }

    private fun finishPresentation() {
        showUi { copy(finishPresentation = true) }
    }

    /**
     * Generation needs more than 2 coins. Otherwise it posts InsufficientCoinsEvent and turns off
     * auto-generation, so the collector in autoGenerateInteractions stops retrying.
     */
    internal suspend fun generateCurrentPageInteractions() {
        val state = uiState.value
        if (state.user.coins <= 2) {
            AppEventHandler.addEvent(InsufficientCoinsEvent)
            updateState { copy(autoGenerateInteractions = false) }
            context.toast("Not enough tokens for this service.")
            return
        }
        loading { copy(interactions = true) }
        val user = state.user
        var renderer = state.renderer
        // A missing renderer reports 0 total pages to the use case.
        val totalPages = renderer?.pageCount ?: 0
        val documentParams = state.presentation.documentParams ?: return

        val page = state.pagePager.currentPage

        val useCase = GeneratePresentationInteractionsUseCase(
            llmService = inferenceEngine,
            studentName = user.lastName,
            documentTitle = documentParams.documentTitle,
            totalPages = totalPages
        )

        // Pages whose text cannot be read are sent with an empty context rather than skipping
        // generation.
        val pageContext = getPageContext() ?: ""

        val lastInteractions = getLastInteractions()

        // A failed generation is turned into empty lists, so the loading flag is still cleared
        // through addToPageInteractions. Token usage is added to the presentation before the new
        // interactions are appended.
        useCase(currentPage = page, pageContext = pageContext, type = state.interactionType, lastInteractions = lastInteractions)
            .getOrElse { emptyList<PresentationInteraction>() to emptyList<TokenUsage>() }.let { (pageInteractions, tokenUsage) ->
                updateState {
                    copy(presentation = presentation.copy(tokenUsage = presentation.tokenUsage + tokenUsage))
                }
                addToPageInteractions(pageInteractions)
            }
    }

    private suspend fun getDocumentChatSession() {
        // Suspends until loadPresentation has stored a non-empty document id.
        val state = uiState.first { !it.documentParams.documentId.isNullOrEmpty() }
        val chatSessionId = "PdfPage/" + state.documentParams.documentId
        val chatSessions = chatDataManager.getChatSessionsFor(chatSessionId).getOrNull()
            ?: emptyList()
        // Sessions with a non-null command are skipped. Only a plain session for this document is
        // reused, and otherwise a new one is started under the "PdfPage/" destination.
        val oldSession = chatSessions.firstOrNull { it.command == null }
        oldSession?.let {
            loadSession(it.sessionId)
        } ?: let {
            val session = ChatSession(
                userId = state.user.id,
                title = state.documentParams.documentTitle,
                appDestination = chatSessionId,
                documentParams = state.documentParams
            )
            startNewSession(session)
        }
    }

    /**
     * Looks up a saved presentation by user, document and interaction type. When one is found, its
     * interactions are loaded as well and the continue prompt is shown.
     */
    private suspend fun getExistingPresentation(documentId: String, context: Context): Presentation {
        showAd(context)
        loading { copy(presentation = true) }
        val user = uiState.value.user
        val filters = mapOf(
            "userId" to user.id,
            "documentId" to documentId,
            "type" to uiState.value.interactionType,
        )

        // A repository failure is handled like an empty result. An empty result returns a Presentation
        // with no documentParams, which loadPresentation treats as "create a new one".
        val presentation = presentationRepo.getItemsWhereEquals(filters).getOrNull()?.firstOrNull()
        loading { copy(presentation = false) }
        if (presentation == null) {
            updateState { copy(error = "No previous Presentation found") }
            return Presentation()
        }
        
        // Update state with found presentation
        updateState { copy(presentation = presentation) }
        
        // Load interactions for this specific presentation
        loading { copy(interactions = true) }
        // Interactions are fetched by presentation id, and a failure leaves an empty list.
        val interactions = interactionsRepo.getItemsWhereEquals(
            mapOf("presentationId" to presentation.id)
        ).getOrNull() ?: emptyList()
        loading { copy(interactions = false) }
        
        updateState { copy(presentationInteractions = interactions) }
        showUi { copy(continuePresentationPrompt = true) }
        
        return presentation
    }

    /**
     * These entries are given to the use case as lastInteractions, so the model sees recent
     * history across all pages.
     */
    internal fun getLastInteractions(): List<PresentationInteractionData> {
        // This takes the last ten entries in list order.
        return uiState.value.presentationInteractions.takeLast(10).map {
            it.aiData()
        }
    }

    internal suspend fun getLearningGames() {
        // A failed fetch yields no games. The order is shuffled on each load.
        val learningGames = learningGamesRepository.getAll().getOrDefault(emptyList())
        val appSettings = appDataManager.getSettings()
        updateState {
            copy(
                learningGames = learningGames.shuffled(),
                appSettings = appSettings
            )
        }
    }

    /**
     * Page text is gathered by the renderer within the documentMaxPages and documentMaxTokens
     * limits from the settings, and it is null when no renderer exists yet.
     */
    internal suspend fun getPageContext(currentPage: Int = uiState.value.pagePager.currentPage): String? {
        val renderer = mUiState.value.renderer
        val settings = appDataManager.getSettings()
        return renderer?.pageTexts(
            currentPage = currentPage,
            maxPages = settings.documentMaxPages,
            maxTokens = settings.documentMaxTokens
        )
    }

    internal suspend fun initializeEvents() {
        // The user is read once before the renderer wait, so user.id and coins are available
        // early. listenOnUser keeps them current afterwards.
        val user = userManager.getUser()
        updateState { copy(user = user) }
        // Holds further setup until setUpPdfReader has published a renderer, with a check count of
        // 120.
        Utils.waitHereIf(checks = 120) { uiState.value.renderer == null }
        val settings = appDataManager.getSettings()
        val feedbackAllowed = settings.beta.presentation
        val showFeedbackRequest = if (feedbackAllowed) {
            val eventName = PresentationFeedbackRequestEvent::class.java.name
            // The feedback form is offered only when the beta presentation flag is on, the 3-day
            // interval has passed and the user is not new.
            tasksManager.shouldExecuteInIntervals(
                name = eventName,
                days = 3
            ) && !SemesterAI.user.isNew()
        } else {
            false
        }
        updateState { copy(showFeedbackForm = showFeedbackRequest) }
        // Swipe tips run at most once, as tracked by the tasks manager under the event class name.
        val showTips =
            tasksManager.shouldExecuteOnce(EventsPresentationScreen.SwipeToScrollDocument.javaClass.name)
        val eventsHandler = PageEventsHandler(
            scope = viewModelScope,
            userManager = userManager
        )
        updateState {
            copy(eventHandler = eventsHandler)
        }
        // The events handler is published before this return, so it exists even when the tips are
        // skipped.
        if (!showTips) return
        eventsHandler.addEvent(EventsPresentationScreen.SwipeToScrollDocument)
        eventsHandler.addEvent(EventsPresentationScreen.SwipeToScrollInteractions)
    }

    internal suspend fun listenOnUser() {
        userManager.streamUser.collect { user ->
            updateState { copy(user = user) }
        }
    }

    /**
     * Advances within the page's interactions first, then to the next document page, and finishes
     * the presentation after the last page.
     */
    private fun moveToNextInteraction(context: Context) {
        viewModelScope.launch {
            val state = uiState.value
            val interactionPager = state.interactionPager
            if (interactionPager.currentPage < state.pageInteractions.lastIndex) {
                interactionPager.scrollToPage(interactionPager.currentPage + 1)
            } else if (state.pagePager.currentPage < state.pagePager.pageCount - 1) {
                moveToNextPage(context)
            } else {
                finishPresentation()
            }
        }
    }

    private suspend fun moveToNextPage(context: Context) {
        val state = uiState.value
        // The snapshot shares the same PagerState object, so state.pagePager.currentPage already
        // holds the new page after this scroll.
        state.pagePager.scrollToPage(state.pagePager.currentPage + 1)
        val currentPageInteractions = state.presentationInteractions.filter { it.page == state.pagePager.currentPage }
        val newPager = PagerState(0) { currentPageInteractions.size }
        updateState { copy(pageInteractions = currentPageInteractions, interactionPager = newPager) }
        
        // An interstitial is due when the whole number of intervals passed exceeds the ads already
        // shown. With 12 interactions shown, an interval of 5 and 1 ad shown, 12/5 = 2 > 1, so an
        // ad is attempted.
        val shouldShowFullPageAd = state.interactionsShown/ state.appSettings.presentationAdInterval > state.adsShown
        if (shouldShowFullPageAd){
            // showAd only increments adsShown when an ad was really displayed, so comparing before
            // and after tells whether to count it on the presentation.
            val adsBefore = uiState.value.adsShown
            showAd(context)
            if (uiState.value.adsShown > adsBefore) {
                updateState {
                    copy(
                        presentation = presentation.copy(adsShown = presentation.adsShown + 1)
                    )
                }
            }
        }
        // A page with no stored interactions is generated on arrival.
        if (currentPageInteractions.isEmpty()) {
            generateCurrentPageInteractions()
        }
    }

    /**
     * Jumps back to the first page and its first interaction and keeps all stored interactions.
     * Generation is started only when page 0 has none.
     */
    fun restartPresentation(context: Context) {
        showAd(context)
        val state = uiState.value
        val presentationInteractions = state.presentationInteractions
        viewModelScope.launch {
            uiState.value.pagePager.scrollToPage(0)
        }
        
        // Get all interactions from first page
        val firstPageInteractions = presentationInteractions
            .filter { it.page == 0 }
            .sortedBy { it.index }
        val newPager = PagerState(0) { firstPageInteractions.size }
        
        updateState {
            copy(
                hasInteractions = firstPageInteractions.isNotEmpty(),
                pageInteractions = firstPageInteractions,
                interactionPager = newPager,
                presentationInteractions = presentationInteractions
            )
        }
        
        if (firstPageInteractions.isEmpty()) {
            // Generate interactions for first page if none exist
            viewModelScope.launch {
                generateCurrentPageInteractions()
            }
        }
    }

    /**
     * Opens the document read-only and sizes rendering to the display. When no descriptor can be
     * opened, the coroutine returns and no renderer is set.
     */
    private fun setUpPdfReader(uri: String, currentPage: Int) = viewModelScope.launch {
        val fileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(uri), "r") ?: return@launch
        val metrics = context.resources.displayMetrics
        val renderer = PdfRendererPro(fileDescriptor, metrics.widthPixels, metrics.heightPixels, true)
        updateState {
            copy(
                renderer = renderer,
                pagePager = PagerState(currentPage) { renderer.pageCount }
            )
        }
    }

    /**
     * Replaces the interaction with the given id in the full list, keeping its position, and
     * rebuilds the current page's slice from the result.
     */
    internal fun updateInteraction(
        id: String,
        updates: PresentationInteraction.() -> PresentationInteraction
    ) {
        val page = uiState.value.pagePager.currentPage
        val presentationInteractions = uiState.value.presentationInteractions
        val index = presentationInteractions.indexOfFirst { it.id == id }
        val updatedInteraction = presentationInteractions[index].updates()
        val allInteractions = presentationInteractions.toMutableList()
        allInteractions[index] = updatedInteraction
        val currentPageInteractions = allInteractions.filter { it.page == page }
        updateState {
            copy(
                pageInteractions = currentPageInteractions,
                presentationInteractions = allInteractions
            )
        }
    }

    /**
     * Runs on the IO dispatcher and pushes the current page text into the shared AI context for
     * this chat session's destination. Nothing is pushed when no text is available.
     */
    private suspend fun updateSemesterContext() = withContext(Dispatchers.IO) {
        val pageContext = getPageContext() ?: return@withContext
        SemesterAI.addContext(chatState.value.chatSession.appDestination, pageContext)
    }

    /**
     * Saves one session duration and the current page and interaction positions, which
     * continuePresentation later reads as lastPage and lastIndex.
     */
    fun closePresentationSession() = viewModelScope.launch {
        val state = uiState.value
        val sessionDuration = SessionDuration(
            startTime = state.sessionStartTime,
            endTime = System.currentTimeMillis()
        )
        
        val updatedPresentation = state.presentation.copy(
            sessions = state.presentation.sessions + sessionDuration,
            lastPage = state.pagePager.currentPage,
            lastIndex = state.interactionPager.currentPage
        )

        presentationRepo.add(updatedPresentation.id, updatedPresentation)
    }

    fun continueFromCurrentPagerPage(context: Context) {
        viewModelScope.launch {
            continueFromPagerPage(context)
        }
    }
    
    /**
     * The new presentation is put in state before generation so that generated items take its id,
     * and it is stored after generation finishes.
     */
    fun createNewPresentation() = viewModelScope.launch {
        val state = uiState.value
        val documentParams = state.documentParams
        val newPresentation = Presentation(
            userId = state.user.id,
            documentId = documentParams.documentId,
            type = state.interactionType,
            documentParams = documentParams
        )
        updateState { copy(presentation = newPresentation) }
        generateCurrentPageInteractions()

        presentationRepo.add(newPresentation.id, newPresentation)
    }
    
    fun getPageBitmap(): Bitmap? {
        // Returns null until a renderer exists.
        val renderer = mUiState.value.renderer ?: return null

        val page = mUiState.value.pagePager.currentPage

        renderer.renderPages(page)
        val pdfPage = renderer.pageLists[page]

        // A page still shown as blank is loaded on demand before its bitmap is read.
        if (pdfPage.pageBitmap.value is PageContent.BlankPage){
            pdfPage.load()
        }

        val bitmap = pdfPage.pageBitmap.value.bitmap
        // A recycled bitmap cannot be drawn, so the user is asked to reopen the file and null is
        // returned.
        if (bitmap.isRecycled){
            context.toast("The pdf did not load properly. please reopen it")
            return null
        }
        return bitmap
    }
    fun loadInterstitialAd(context: Context) {
        viewModelScope.launch {
            loadInterstitialAdWithUseCase(context)
        }
    }

    fun loadPresentation(
        type: String, documentId: String, currentPage: Int, documentTitle: String, localDocumentUri: String, context: Context
    ) = viewModelScope.launch {
        // The document id must be set first, since getDocumentChatSession is waiting for it.
        updateState {
            copy(
                documentParams = documentParams.copy(documentId = documentId, documentTitle = documentTitle),
                interactionType = type,
            )
        }
        // Joined so the renderer and page pager exist before generation reads the current page and
        // page count.
        setUpPdfReader(localDocumentUri, currentPage).join()
        val presentation = getExistingPresentation(documentId, context)
        // A Presentation with no documentParams means nothing was found, so a fresh one is
        // created.
        if (presentation.documentParams == null) {
            createNewPresentation()
        } else {
            continuePresentation(context)
        }
        autoGenerateInteractions()
        autoGenerateInteractionsAudio()
    }

    fun loading(
        updates: PresentationState.Loading.() -> PresentationState.Loading
    ) {
        updateState {
            copy(loading = loading.updates())
        }
    }

    override suspend fun sendMessage(message: String, action: AiAction?, imageUri: Uri?) {
        val messagesBeforeAd = appDataManager.getSettings().messagesBeforeAd
        val assistantMessages = chatState.value.messages.filter { it.role == "assistant" }
        // The ad countdown is shown whenever the count of assistant replies is a multiple of
        // messagesBeforeAd, including zero. With a value of 3 it triggers at 0, 3, 6 and so on.
        if (assistantMessages.size % messagesBeforeAd == 0) {
            showUi { copy(adCountDown = true) }
        }
        // The current page text is refreshed before delegating, so the reply can draw on the page
        // being viewed.
        updateSemesterContext()
        inferenceEngine.sendMessage(message, action, imageUri)
    }

    fun sendQuestionReply(
        reply: String, context: Context
    ) = viewModelScope.launch {
        val state = uiState.value
        // A reply is dropped when no interaction sits at the pager position.
        val interaction = state.pageInteractions.getOrNull(state.interactionPager.currentPage) ?: return@launch
        updateInteraction(interaction.id) { copy(userReply = reply) }
        moveToNextInteraction(context)
    }

    fun showAd(context: Context) {
        // Without a loaded ad, this only requests one and returns, so nothing is counted.
        val ad = uiState.value.interstitialAd
        ad ?: run {
            loadInterstitialAd(context)
            return
        }
        val activity = context.findActivity() ?: return
        ad.show(activity)
        updateState {
            copy(
                adsShown = adsShown + 1,
            )
        }
        // Preloads the next ad straight after showing this one.
        loadInterstitialAd(context)
    }

    fun showUi(
        updates: PresentationState.ShowUi.() -> PresentationState.ShowUi
    ) {
        updateState {
            copy(showUi = showUi.updates())
        }
    }

    fun startNextInteraction(context: Context) = viewModelScope.launch {
        // The counter feeds the ad interval check in moveToNextPage.
        updateState { copy(interactionsShown = interactionsShown + 1) }
        moveToNextInteraction(context)
    }

    fun updateState(
        updates: PresentationState.() -> PresentationState
    ) {
        // MutableStateFlow.update may run the lambda more than once under contention, so updates
        // must be pure functions of the given state.
        mUiState.update { it.updates() }
    }
}
