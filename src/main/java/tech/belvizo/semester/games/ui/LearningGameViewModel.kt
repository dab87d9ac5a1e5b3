/*
 * Backs the learning-game screen by collecting the user, the game list, ads, loading images and
 * sound effects into one QuizPageUiState flow. The init block starts those loads in parallel.
 * initializeGameSession waits for the user and the game list before it builds a GameSession.
 * generateGame then passes the chosen settings to runGameGeneration, and replayGame chains both
 * calls from a stored session. All state changes go through updateState, and a new interstitial ad
 * is requested after each show or missing ad.
 */
package tech.belvizo.semester.games.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.data.assets.AudioAssets
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.DownloadSoundEffectsUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository
import tech.belvizo.semester.games.domain.repositories.GameSessionRepository
import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository
import tech.belvizo.semester.games.domain.usecases.FetchQuizBackgroundsUseCase
import tech.belvizo.semester.games.domain.usecases.GenerateGameQuestionsUseCase
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.findActivity
import tech.belvizo.semester.utils.toast

/**
 * LlmService and ChatUiManager are implemented by delegating to the injected instances, so their
 * members can be called on this view model directly, and the question generator receives the whole
 * object.
 */
class LearningGameViewModel(
    internal val context: Application,
    internal val ttsService: TtsService,
    private val llmService: LlmService,
    internal val adsRepo: AdsRepository,
    internal val userManager: UserManager,
    internal val chatUiManager: ChatUiManager,
    private val appDataManager: AppDataManager,
    private val taskManager: RecurrentTasksManager,
    private val storageManager: FirebaseStorageManager,
    internal val gameSessionRepo: GameSessionRepository,
    private val fetchQuizBackgroundsUseCase: FetchQuizBackgroundsUseCase,
    internal val gameQuestionsRepo: GameQuestionsRepository,
    internal val learningGamesRepo: LearningGamesRepository
) : ViewModel(), LlmService by llmService, ChatUiManager by chatUiManager {

    /**
     * Kept internal and mutable for use within the module, while the screen only reads the uiState
     * view below.
     */
    internal val mUiState = MutableStateFlow(QuizPageUiState())
    val uiState = mUiState.asStateFlow()

    /**
     * Created during property initialization, which comes before the init block at the bottom, so
     * it exists before any loader starts.
     */
    internal val questionsGenerator = GenerateGameQuestionsUseCase(this)

    /**
     * The safe call skips restarting the settings event if initializeEvents has not yet stored a
     * handler; the toast and the error field are still set.
     */
    internal val onFailure: () -> Unit = {
        mUiState.value.eventHandler?.startEvent(QuizEvents.SettingsEvent)
        context.toast("Something went wrong , try again")
        updateState { copy(error = "Something went wrong , try again") }
    }

    /**************************** UI ****************************/

    fun fetchUser() = viewModelScope.launch {
        // A failed fetch falls back to a default User instead of leaving the previous value.
        val user = userManager.fetchUser().getOrDefault(User())
        updateState { copy(user = user) }
    }

    fun initializeGameSession(
        gameId: String,
        documentId: String,
        currentPage: Int,
        documentTitle: String,
        localDocumentUri: String,
        context: Context
    ) = viewModelScope.launch {

        // Wait until the user has been loaded
        Utils.waitHereIf { mUiState.value.user.id.isNullOrEmpty() }

        // Read only after the wait so the session gets the loaded user's id.
        val user = mUiState.value.user

        val documentParams = DocumentParams(
            documentId, currentPage, documentTitle, localDocumentUri
        )

        // Wait until the learning games have been loaded
        Utils.waitHereIf { mUiState.value.learningGames.isEmpty() }

        // An id that matches no loaded game yields a default LearningGame rather than failing.
        val game = mUiState.value.learningGames.find { it.id == gameId } ?: LearningGame()

        val session = GameSession(
            userId = user.id,
            gameId = gameId,
            documentParams = documentParams,
            questionType = game.questionType
        )

        val pdf = PdfRendererPro.fromLocalFile(context, documentParams.contentUri)

        updateState {
            // If the renderer returns null, the page count falls back to 20.
            copy(session = session, documentPageCount = pdf?.pageCount ?: 20, currentGame = game)
        }

        // Spaces in the title become underscores, so a title "Word Match" logs
        // "Word_Match_started".
        AnalyticsEvent(context, "${game.title.replace(" ", "_")}_started")

        // Preloads an interstitial so showAd has one ready later.
        loadInterstitialAd(context)

    }

    fun generateGame(
        startPage: Int,
        endPage: Int,
        difficulty: GameSession.Difficulty,
        sfx: Boolean,
        enableDiscussion: Boolean,
        questionCount: Int = 10,
        ttsEnabled: Boolean
    ) = viewModelScope.launch {
        // The launched coroutine's own scope is passed, so generation work started there belongs
        // to this job.
        runGameGeneration(this, endPage, startPage, sfx, ttsEnabled, enableDiscussion, difficulty, questionCount)
    }

    fun replayGame(sessionId: String) = viewModelScope.launch {


        // getOrNull turns a failed lookup into null, and then replay silently does nothing.
        val previousSession = gameSessionRepo.getById(sessionId).getOrNull()

        if (previousSession != null) {

            // join makes generation wait until the session, game and page count are in state;
            // otherwise generateGame could run against the old session.
            initializeGameSession(
                gameId = previousSession.gameId,
                documentId = previousSession.documentParams!!.documentId,
                currentPage = previousSession.documentParams.currentPage,
                documentTitle = previousSession.documentParams.documentTitle,
                localDocumentUri = previousSession.documentParams.contentUri,
                context = context
            ).join()

            generateGame(
                startPage = previousSession.startPage,
                endPage = previousSession.endPage,
                difficulty = previousSession.difficulty,
                sfx = previousSession.sfx,
                enableDiscussion = previousSession.interactive,
                questionCount = previousSession.questionCount,
                ttsEnabled = previousSession.ttsEnabled
            )

        }
    }

    /**************************** LOGIC ****************************/

    fun showAd(context: Context) {

        // Reads the ad most recently stored by the interstitial loader.
        val ad = uiState.value.interstitialAd

        // With no ad ready, this only requests one and shows nothing on this call.
        if (ad == null) {
            loadInterstitialAd(context)
            return
        }

        // A context with no activity behind it ends the call without showing or reloading.
        val activity = context.findActivity() ?: return

        ad.show(activity)

        // A shown ad is used up, so the next one is requested right away.
        loadInterstitialAd(context)

    }

    internal suspend fun getLearningGames() {

        // A failed fetch gives an empty list, which keeps initializeGameSession waiting.
        val games = learningGamesRepo.getAll().getOrDefault(emptyList())

        updateState { copy(learningGames = games) }

        // Banner ads are fetched only after the game list has been published.
        val ads = adsRepo.getAds()

        updateState { copy(gameBannerAd = ads.gameBannerAd) }

    }

    /**
     * Fetches quiz loading images so the screen shows quiz pictures
     * while loading.
     */
    internal suspend fun getLoadingImages() {

        val images = fetchQuizBackgroundsUseCase.getQuizLoadingImages()

        // Update UI with whatever images are available
        updateState {
            copy(loadingImages = images)
        }
    }


    internal suspend fun downloadSoundEffects() {
        DownloadSoundEffectsUseCase(
            context, storageManager, AudioAssets.QUIZ_SFX
        )
    }

    internal suspend fun shouldShowFeedbackForm(session: GameSession) {

        // A question type whose text is "Multiple Choice" yields the key
        // "Multiple_ChoiceFEEDBACK_FORM", one daily key per type.
        val key = session.questionType.toString().replace(" ", "_") + "FEEDBACK_FORM"

        val learningGamesBeta = appDataManager.getAppSettings()
            .getOrDefault(AppSettings()).beta.learningGames

        // The daily check is called before the beta flag is consulted, so it runs even when the
        // beta is off.
        val showForm = taskManager.shouldExecuteDaily(key) && learningGamesBeta

        updateState { copy(showFeedbackForm = showForm) }

    }

    /**************************** UTILS ****************************/

    fun updateState(updates: QuizPageUiState.() -> QuizPageUiState) =
        mUiState.update(updates)

    internal fun initializeEvents() {

        // Stored in state before SettingsEvent is added, so onFailure can reach it.
        val handler = PageEventsHandler(viewModelScope, userManager)

        updateState { copy(eventHandler = handler) }

        handler.addEvent(QuizEvents.SettingsEvent)

    }

    internal fun loadInterstitialAd(context: Context) {
        // Fire-and-forget: callers do not wait for the ad to load.
        viewModelScope.launch {
            loadInterstitialAdSuspend(context)
        }
    }

    init {
        // Each loader runs in its own child coroutine, so a slow one does not delay the others;
        // fetchUser also starts its own coroutine.
        viewModelScope.launch {
            launch { initializeEvents() }
            launch { getLearningGames() }
            launch { getLoadingImages() }
            launch { downloadSoundEffects() }
            launch { fetchUser() }
        }
    }

}
