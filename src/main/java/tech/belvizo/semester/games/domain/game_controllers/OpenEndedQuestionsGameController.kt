/*
 * Drives a free-response quiz on top of LearningGameController and forwards every LlmService
 * member to the injected llmService. submitAnswer pauses the timer and starts two concurrent child
 * coroutines. One asks geminiPro to judge the answer, then writes the verdict, token usage and any
 * lost life into game state. The other opens a chat seeded with the question and asks it to
 * evaluate the answer. onNext then resumes the timer and moves to the next question, or, once
 * every question holds an answer, either offers a correction round or finishes the quiz;
 * makeCorrections appends blank copies of failed questions and sets correctionMode so that round
 * is offered only once.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.games.data.QuizPrompts
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.OpenEndedQuestionEvaluation
import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository
import tech.belvizo.semester.games.domain.repositories.GameSessionRepository
import tech.belvizo.semester.games.ui.QuizEvents
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.gemini.geminiPro
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.utils.PageEventsHandler

/**
 * Controller for free response questions
 *
 * @param context The Android context.
 * @param scope The coroutine scope for launching asynchronous operations.
 * @param eventHandler The PageEventsHandler used to manage events across composables
 * @param session The [GameSession] containing the selected quiz preferences
 * @param sessionsRepo The [GameSessionRepository] used for persisting sessions.
 * @param questionRepo The [GameQuestionsRepository] used for persisting questions.
 * @param userManager The [UserManager] used to get the current user.
 * @param chatUiManager The [ChatUiManager] used for creating and managing chat sessions
 * @param llmService The [LlmService] service
 * @param questions A list of the quiz's [GameQuestion]s
 * */
class OpenEndedQuestionsGameController(
    context: Context,
    scope: CoroutineScope,
    eventHandler: PageEventsHandler,
    private val session: GameSession,
    sessionsRepo: GameSessionRepository,
    questionRepo: GameQuestionsRepository,
    userManager: UserManager,
    chatUiManager: ChatUiManager,
    llmService: LlmService,
    adsRepo: AdsRepository,
    questions: List<GameQuestion>,
    ttsService: TtsService
) : LearningGameController(context, scope, eventHandler, session, sessionsRepo, questionRepo, userManager, chatUiManager, adsRepo, questions, ttsService),
    LlmService by llmService{

    /**
     * Closes the pending corrections prompt before changing state, then re-enters the normal flow
     * through onNext.
     */
    override fun makeCorrections() {
        eventHandler.completeEvent()
        val currentQuestions = gameState.value.questions
        // The original questions stay in place and a blank copy of each failed one is appended
        // after them; for example five questions with two failed become seven, the last two with
        // empty userAnswer, zero duration and passed false.
        val corrections = currentQuestions.toMutableList().apply {
            currentQuestions.filter { !(it).passed }.map {
                it.copy(
                    duration = 0,
                    userAnswer = "",
                    passed = false
                )
            }.let { addAll(it) }
        }

        // correctionMode stops onNext from offering corrections again once the appended copies are
        // answered.
        updateGameState {
            it.copy(
                questions = corrections,
                correctionMode = true
            )
        }
        // The copies have empty answers, so onNext sees the list as not fully assessed and moves
        // the index forward, from the last original question onto the first copy.
        onNext()
    }

    /**
     * Called after a verdict and after makeCorrections; it either ends the round or moves to the
     * next question.
     */
    override fun onNext() {
        eventHandler.completeEvent()
        val index = gameState.value.index
        val questions = gameState.value.questions
        // A question counts as assessed once it holds any non-empty answer, whether it passed or
        // not.
        val assessed = questions.all { it.userAnswer.isNotEmpty() }
        val questionsToCompare = questions.filter { it.passed }
        resetUi()
        if (assessed){
            // The passed count is compared with the configured questionCount. For example, 3
            // passed of 5 outside correction mode pauses the timer and raises the corrections
            // prompt, while 5 of 5, or any count in correction mode, finishes the quiz.
            if (questionsToCompare.size != session.questionCount && !gameState.value.correctionMode) {
                pauseTimer()
                eventHandler.startEvent(QuizEvents.MakeCorrectionsEvent)
            }else {
                finishQuiz()
            }
        } else {
            // Checked only while questions remain, so losing the last life on the final answer
            // still reaches the assessed branch above.
            if (gameState.value.lives < 1) {
                eventHandler.startEvent(QuizEvents.OutOfLives)
                return
            }
            // An inactive timerJob means the timer has not run yet or has ended, so a fresh timer
            // starts from the stored remainingTime. Otherwise the timer paused by submitAnswer or
            // by the corrections prompt continues.
            if (!timerJob.isActive) {
                startTimer(gameState.value.remainingTime)
            }else {
                resumeTimer()
            }
            // Clearing evaluation and questionTime gives the next question an empty verdict and
            // its own elapsed time.
            updateGameState {
                it.copy(
                    questionTime = 0L,
                    evaluation = null,
                    index = index + 1
                )
            }
        }
    }

    /**
     * Expects gameState.value.index to point at the question being answered; the timer stays
     * paused until onNext resumes it.
     */
    override fun submitAnswer(answer: String) {
        pauseTimer()
        updateGameState { it.copy(error = "") }

        val currentState = gameState.value
        // An index outside the list calls onFailure, and nothing is sent to either model.
        val question = currentState.questions.getOrNull(currentState.index)
            ?: run { onFailure(); return } // Handle potential null question

        // The two child launches run concurrently and neither waits for the other, so the verdict
        // and the chat setup may finish in either order; both build their prompts from the
        // snapshot taken above.
        scope.launch {
            launch {
                val docTitle = currentState.session.documentParams?.documentTitle ?: "" // Extract title safely
                val prompt = QuizPrompts.openEndedQuestionEvaluationPrompt(
                    sourcePage = question.sourcePage,
                    documentTitle = docTitle,
                    question = question.question,
                    answer = answer,
                    referenceContent = question.sourceMaterial
                )

                geminiPro.generate(prompt)
                    .onSuccess { response ->
                        val usage = response.getTokenUsage(geminiPro.name)
                        // Each generation call appends one usage entry to the session before the
                        // reply is parsed, so replies that fail to parse are still counted.
                        updateGameState { state ->
                            val tokenUsage = state.session.tokenUsage.toMutableList().apply {
                                add(usage)
                            }
                            state.copy(session = state.session.copy(tokenUsage = tokenUsage))
                        }

                        // The reply must parse as a Boolean verdict, and true marks the answer
                        // correct.
                        val evaluationResult = response.to<Boolean>()
                        if (evaluationResult == null) {
                            // The reply could not be parsed as an evaluation
                            updateGameState { it.copy(error = "Failed to evaluate, Please try again") }
                            return@launch
                        }

                        val evaluation = OpenEndedQuestionEvaluation(correct = evaluationResult)

                        // A correct answer is also stored as the question's correctAnswer.
                        if (evaluation.correct) {
                            updateCurrentQuestion {
                                copy(
                                    correctAnswer = answer,
                                    userAnswer = answer,
                                    passed = true
                                )
                            }
                        } else {
                            // Lives drop by one per wrong reply only when the session enables
                            // lives. The count is taken from the current state.
                            if (session.livesEnabled) {
                                updateGameState { it.copy(lives = it.lives - 1) }
                            }
                            updateCurrentQuestion {
                                copy(
                                    userAnswer = answer,
                                    passed = false
                                )
                            }
                        }
                        // The verdict, the question duration and the per-question timer are
                        // updated only after a parsed reply. A failed or unparsable reply leaves
                        // the question's answer unchanged, so it can be submitted again.
                        updateGameState { it.copy(evaluation = evaluation) }
                        updateQuestionDuration()
                        resetQuestionTimer()
                    }
                    .onFailure {
                        // A failed request only sets the error text. Lives and the answer are
                        // untouched, and the timer stays paused.
                        updateGameState { it.copy(error = "Failed to evaluate, Please try again") }
                    }
            }

            // Prepares a chat for the same question in parallel with the verdict.
            launch {
                val user = currentState.user
                val quiz = currentState.session
                val feature = ChatPageRoute.route

                // Without source material no chat is opened. The error set here may replace, or be
                // replaced by, the one from the verdict coroutine.
                if (question.sourceMaterial.isEmpty()) {
                        updateGameState { currentGameState ->
                            currentGameState.copy(
                                error = "Couldn't provide Evaluation.",
                            )
                        }
                        return@launch
                }

                val docTitle = quiz.documentParams?.documentTitle ?: "" // Extract title safely
                val prompt = QuizPrompts.openEndedQuestionEvaluationPersona(
                    sourcePage = question.sourcePage,
                    documentTitle = docTitle,
                    question = question.question,
                    answer = answer,
                    sourceMaterial = question.sourceMaterial
                )

                // The persona prompt is registered under the chat page route before a session is
                // loaded or started.
                SemesterAI.addContext(feature, prompt)

                // Each question keeps one chat. A stored chatSessionId is reused when the answer
                // is submitted again; otherwise the new session's id is saved on the question
                // before the session starts.
                if (question.chatSessionId.isNotEmpty()) {
                    chatUiManager.loadSession(question.chatSessionId) // Use existing ID
                } else {
                    val chatSession = ChatSession(userId = user.id, appDestination = feature, documentParams = quiz.documentParams)
                    // Associate the new chat session with the current question
                    updateCurrentQuestion { copy(chatSessionId = chatSession.sessionId) }
                    chatUiManager.startNewSession(chatSession)
                }

                // Trigger the chat evaluation message
                chatUiManager.sendMessage("Evaluate the Answer")
            }
        }
    }
}
