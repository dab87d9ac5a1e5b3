/*
 * Runs a timed learning quiz. All game data lives in one MutableStateFlow of LearningGameState,
 * shown to the UI as a read-only StateFlow and changed only through updateGameState's
 * compare-and-set loop. Construction preloads both rewarded ads, fetches the user and applies the
 * session start in parallel coroutines, and onStartQuiz then starts a timer job sized from the
 * questions' quizTime. Subclasses, picked by getGameController from the session's question type,
 * handle answers and moving on. This base class handles the timer, rewarded ads that grant lives
 * or time, sound effects, chat explanations, and building and saving the final report.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import tech.belvizo.semester.BuildConfig
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameReport
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.LearningGameState
import tech.belvizo.semester.games.domain.entities.quizTime
import tech.belvizo.semester.games.domain.entities.results
import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository
import tech.belvizo.semester.games.domain.repositories.GameSessionRepository
import tech.belvizo.semester.games.ui.QuizEvents
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaAudioResponse
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.utils.AudioPlayer
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.clockTime
import tech.belvizo.semester.utils.findActivity
import tech.belvizo.semester.utils.toast

/**
 * Abstract base for every quiz mode; it also implements TtsService by forwarding each call to the
 * injected ttsService.
 */
@Suppress("PropertyName")
abstract class LearningGameController(
    internal val context: Context,
    val scope: CoroutineScope,
    internal val eventHandler: PageEventsHandler,
    session: GameSession,
    internal val sessionsRepo: GameSessionRepository,
    internal val questionsRepo: GameQuestionsRepository,

    internal val userManager: UserManager,
    val chatUiManager: ChatUiManager,
    internal val adsRepo: AdsRepository,
    questions: List<GameQuestion>,
    private val ttsService: TtsService
) : TtsService {
    /**
     * Single source of truth for the game; write to it only through updateGameState so concurrent
     * coroutines don't lose each other's changes.
     */
    private val mGameState = MutableStateFlow(LearningGameState())
    private val audioPlayer = AudioPlayer(context)
    /**
     * A bare Job() is active until completed, so before the first startTimer call the isActive
     * check in showRewardedAd treats the timer as still running.
     */
    var timerJob: Job = Job()

    val gameState: StateFlow<LearningGameState> = mGameState.asStateFlow()

    /* Constants */
    internal val additionalTime = 5 * 60 * 1000
    /**
     * additionalTime is 5 * 60 * 1000 = 300_000 ms, added to remainingTime by a time ad;
     * additionalLife is added to lives by a lives ad.
     */
    internal val additionalLife = 3


    /**
     * The four children run concurrently under one parent in scope, so their finishing order is
     * not fixed; loadRewardedAd(true) preloads the lives ad and loadRewardedAd(false) the time ad.
     */
    init {
        scope.launch {
            launch { loadRewardedAd(true) }
            launch { loadRewardedAd(false) }
            launch { fetchUser() }
            launch {
                applySessionStart(session, questions)
            }
        }
    }

    /* Abstract */
    abstract fun makeCorrections()
    /**
     * Implemented per quiz mode; onNext is also called by the base class after a lives ad pays
     * out.
     */
    abstract fun submitAnswer(answer: String)
    abstract fun onNext()

    /* Public */
    fun onStartQuiz() {
        // Clears any earlier error and unpauses before the new timer starts, so a restarted quiz
        // does not begin paused.
        resetUi()

        // quizTime is scaled by 1000 because startTimer and remainingTime work in milliseconds.
        val totalTime = gameState.value.questions.quizTime * 1000L
        // For example, a quizTime of 600 gives 600_000 ms.
        startTimer(totalTime)
    }

    fun onFailure() {
        // Switches the page to the settings event, tells the user with a toast and records the
        // message in error.
        eventHandler.startEvent(QuizEvents.SettingsEvent)
        context.toast("Something Went wrong with the quiz")
        updateGameState { it.copy(error = "Something Went wrong with the quiz") }
    }

    fun fetchUser() = scope.launch {
        // If the fetch fails, a default User is stored, so user is never left unset once this
        // finishes.
        val user = userManager.fetchUser().getOrNull() ?: User()
        updateGameState { it.copy(user = user) }
    }

    fun resetUi() {
        updateGameState {
            it.copy(error = "", pauseTimer = false)
        }
    }

    /**
     * questionTime is in ms and becomes whole seconds, so 12_500 gives 12. questionTime is then
     * cleared so the next question starts fresh.
     */
    fun resetQuestionTimer() {
        val time = (gameState.value.questionTime / 1000).toInt()
        // Duration is written to the question at the current index before questionTime is zeroed;
        // swapping these two steps would store 0.
        updateCurrentQuestion { copy(duration = time) }
        updateGameState { it.copy(questionTime = 0L) }
    }

    /* Rewarded Ad functions */
    internal fun loadRewardedAd(lives: Boolean = true) {
        scope.launch {
            loadRewardedAdFlow(lives)
        }
    }

    /**
     * The lives flag picks which cached ad to use. A used ad is set to null in the reward
     * callback, and loadRewardedAd is called again to refill the slot.
     */
    private fun showRewardedAd(context: Context, lives: Boolean = true) {
        val ad = if (lives) gameState.value.livesRewardedAd else gameState.value.timeRewardedAd

        // If ad is not yet loaded
        if (ad == null) {
            // No ad is ready, so a load is requested and watchingAd is left true; no reward is
            // granted on this path.
            loadRewardedAd(lives)
            updateGameState { it.copy(watchingAd = true) }
            return
        }

        // If the context isn't an Activity, we can't show the ad
        val activity = context.findActivity()
        // findActivity found no Activity to show the ad in, so the method returns with watchingAd
        // true.
        if (activity == null) {
            updateGameState { it.copy(watchingAd = true) }
            return
        }

        // The lambda passed to show holds the reward logic; everything below runs only inside it.
        ad.show(activity) {
            if (lives) {
                // For example, 0 lives becomes 3; livesRewardedAd is cleared so the same ad is not
                // shown twice, and the quiz then moves on with onNext.
                updateGameState {
                    it.copy(
                        lives = gameState.value.lives + additionalLife,
                        livesRewardedAd = null,
                        watchingAd = false
                    )
                }
                onNext()
            } else {
                // For example, 20_000 ms left becomes 320_000 ms.
                updateGameState {
                    it.copy(
                        timeRewardedAd = null,
                        watchingAd = false,
                        remainingTime = gameState.value.remainingTime + additionalTime
                    )
                }
                // Closes the current page event, such as an out-of-time prompt, before the timer
                // runs again.
                eventHandler.completeEvent()
                resumeTimer()
                // The timer's loop ended when the time ran out: it starts again with the time won.
                if (!timerJob.isActive) startTimer(gameState.value.remainingTime)
            }
            // Preload the next ad after showing
            loadRewardedAd(lives)
        }
    }

    fun addLife(context: Context) {
        // watchingAd is raised before the ad is requested, so the UI shows the ad state even when
        // showRewardedAd returns early.
        updateGameState { it.copy(watchingAd = true) }
        showRewardedAd(context)
        onNext()
    }

    fun addTime(context: Context) {
        // Requests the time ad; resumeTimer runs at once, without waiting for the reward callback.
        updateGameState { it.copy(watchingAd = true) }
        showRewardedAd(context, false)
        resumeTimer()
    }

    fun buyTime() {
        // Runs buyTimeFlow in a coroutine so callers on the UI thread do not suspend.
        scope.launch {
            buyTimeFlow()
        }
    }

    fun buyLife() {
        scope.launch {
            buyLifeFlow()
        }
    }

    fun mute() = updateGameState { it.copy(soundEnabled = false) }

    fun unMute() = updateGameState { it.copy(soundEnabled = true) }

    fun playAudio(text: String) {
        // Any sound still playing is stopped first, so even an empty text silences the player.
        audioPlayer.stopAudio()
        if (text.isEmpty()) return

        // Clips are looked up by their exact text in the audio map; text with no generated clip
        // plays nothing.
        val uri = gameState.value.audio[text] ?: return
        audioPlayer.playAudioFile(uri, AudioPlayer.AudioType.SFX)
    }

    /* Chat UI functions */
    fun onRequestExplanation() {
        // The explanation event opens at once, but the timer resumes only after
        // requestExplanationTask returns.
        eventHandler.startEvent(QuizEvents.AnswerExplanationEvent)
        scope.launch {
            requestExplanationTask()
            resumeTimer()
        }
    }

    fun onRequestDiscussion() {
        // Same pattern as onRequestExplanation, using the discussion event and
        // requestDiscussionFlow.
        eventHandler.startEvent(QuizEvents.AnswerDiscussionEvent)
        scope.launch {
            requestDiscussionFlow()
            resumeTimer()
        }
    }

    /**
     * Order matters: saveQuizSession reads the gameReport that calculateResults has just stored.
     */
    fun finishQuiz() {
        pauseTimer()
        eventHandler.startEvent(QuizEvents.QuizResultsEvent)
        calculateResults()
        saveQuizSession()
    }

    /**
     * Needs at least one question, or the average and accuracy divisions fail. totalQuestions,
     * duration and the average use every question, while passed, failed and the estimate use only
     * the first 10. Question durations are in seconds and are scaled to ms.
     */
    fun calculateResults() {
        val questions = gameState.value.questions
        val questionNum = questions.size
        val finalQuestions = questions.take(10)
        val correctAnswers = finalQuestions.count { question -> question.passed }
        val wrongAnswers = finalQuestions.count { question -> !question.passed }
        val actualDuration = questions.sumOf { question -> question.duration } * 1000L
        val estimatedDuration = finalQuestions.sumOf { question -> question.durationEstimate } * 1000L
        // Integer division runs before scaling: durations 10 and 11 give 21 / 2 = 10, so 10_000
        // ms.
        val averageDuration = (questions.sumOf { question -> question.duration } / questionNum) * 1000L

        updateGameState {
            it.copy(
                session = it.session.copy(
                    totalQuestions = questionNum,
                    passed = correctAnswers,
                    failed = wrongAnswers,
                    duration = actualDuration,
                    averageQuestionDuration = averageDuration
                )
            )
        }

        // The divisor is the size of the first 10 questions. For example, 7 correct and 3 wrong
        // give 70, and 2 of 3 gives 66 because the result is truncated.
        val accuracy = (correctAnswers * 100) / (correctAnswers + wrongAnswers)
        val actualTime = actualDuration.clockTime()
        val estimatedTime = estimatedDuration.clockTime()
        val averageTime = averageDuration.clockTime()

        val gameReport = GameReport(
            percentageScore = accuracy,
            correctAnswers = correctAnswers,
            wrongAnswers = wrongAnswers,
            attemptedQuestions = questionNum,
            duration = actualTime,
            estimatedDuration = estimatedTime,
            averageQuestionDuration = averageTime
        )

        updateGameState { it.copy(gameReport = gameReport) }
    }

    fun saveQuizSession() {
        val questions = gameState.value.questions
        val session = gameState.value.session
            .copy(questionResults = questions.results(), report = gameState.value.gameReport)
        // The chat context for the chat page is dropped once the quiz ends.
        SemesterAI.removeContext(ChatPageRoute.route)

        // The session save runs in a child coroutine alongside the questions save, and both start
        // after getUser returns.
        scope.launch {
            val user = userManager.getUser()
            launch { saveSessionTask(session) }
            saveQuestionsTask(this@LearningGameController, questions, user)
        }
    }

    fun resumeTimer() {
        updateGameState { it.copy(pauseTimer = false) }
    }

    fun pauseTimer() {
        updateGameState { it.copy(pauseTimer = true) }
    }

    fun startTimer(totalTime: Long) {
        // The job is stored so showRewardedAd can tell whether the countdown loop has ended.
        timerJob = scope.launch {
            startTimerTask(this@LearningGameController, totalTime)
        }
    }

    /**
     * update may run more than once when another coroutine changes the state at the same moment,
     * so it must only derive a new value from its argument.
     */
    fun updateGameState(update: (LearningGameState) -> LearningGameState) {
        do {
            val previous = mGameState.value
        } while (!mGameState.compareAndSet(previous, update(previous)))
    }

    /**
     * Same ms-to-seconds conversion as resetQuestionTimer, but questionTime is left as is.
     */
    fun updateQuestionDuration() {
        val time = (gameState.value.questionTime / 1000).toInt()

        updateCurrentQuestion { copy(duration = time) }
    }

    /**
     * index must lie within questions. The list is copied, the entry at index is replaced in
     * place, and a new immutable list is written back.
     */
    fun updateCurrentQuestion(updates: GameQuestion.() -> GameQuestion) {
        val index = gameState.value.index
        val newQuestions = gameState.value.questions.toMutableList()
        val question = newQuestions[index].updates()
        newQuestions.apply {
            removeAt(index); add(index, question)
        }

        updateGameState { it.copy(questions = newQuestions.toList()) }
    }

    /**
     * Returns the Job so a caller can wait for the audio to be generated.
     */
    internal fun generateAudio(): Job = scope.launch {
        generateAudioFlow()
    }

    /* Interface forwarding */
    override suspend fun TtsModel.generate(
        text: String
    ): Result<Uri> = with(ttsService) { this@generate.generate(text) }

    /**
     * The extension members use with(ttsService) so the service is the dispatch receiver while the
     * TtsModel stays the extension receiver.
     */
    override suspend fun openWebSocketConnection(
        webSocketSession: suspend DefaultClientWebSocketSession.() -> Unit
    ) = ttsService.openWebSocketConnection(webSocketSession)

    override fun TtsModel.streamAudio(
        text: String
    ): Flow<CartesiaAudioResponse> = with(ttsService) { this@streamAudio.streamAudio(text) }

    companion object {
        fun getGameController(
            eventHandler: PageEventsHandler,
            session: GameSession,
            questions: List<GameQuestion>,
            context: Context,
            scope: CoroutineScope,
            adsRepo: AdsRepository,
            sessionsRepo: GameSessionRepository,
            questionsRepo: GameQuestionsRepository,
            userManager: UserManager,
            chatUiManager: ChatUiManager,
            llmService: LlmService,
            ttsService: TtsService
        ): LearningGameController {
            // As an expression, this when must cover every Type value, so any new type needs a
            // branch here. Constructor argument orders differ between controllers, so check each
            // one when editing; only OpenEndedQuestionsGameController receives llmService.
            return when (session.questionType) {
                GameQuestion.Type.MULTIPLE_CHOICE, GameQuestion.Type.MATCHING, GameQuestion.Type.FLIPPING -> {
                    // The multiple-choice, matching and flipping types all share this controller.
                    MultipleChoiceQuizGameController(
                        context,
                        scope,
                        questions,
                        eventHandler,
                        session,
                        sessionsRepo,
                        questionsRepo,
                        userManager,
                        chatUiManager,
                        adsRepo,
                        ttsService
                    )
                }

                GameQuestion.Type.TRUE_OR_FALSE -> {
                    TrueOrFalseQuizController(
                        context,
                        scope,
                        eventHandler,
                        session,
                        sessionsRepo,
                        questionsRepo,
                        userManager,
                        chatUiManager,
                        adsRepo,
                        questions,
                        ttsService
                    )
                }

                GameQuestion.Type.OPEN_ENDED -> {
                    OpenEndedQuestionsGameController(
                        context,
                        scope,
                        eventHandler,
                        session,
                        sessionsRepo,
                        questionsRepo,
                        userManager,
                        chatUiManager,
                        llmService,
                        adsRepo,
                        questions,
                        ttsService
                    )
                }

                GameQuestion.Type.FILL_IN_THE_BLANKS -> {
                    FillInTheBlanksGameController(
                        context,
                        scope,
                        eventHandler,
                        session,
                        sessionsRepo,
                        questionsRepo,
                        userManager,
                        chatUiManager,
                        adsRepo,
                        questions,
                        ttsService
                    )
                }
            }
        }
    }
}
