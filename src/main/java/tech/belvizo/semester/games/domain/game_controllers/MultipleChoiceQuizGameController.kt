/*
 * Runs a multiple-choice quiz on top of LearningGameController, driving its gameState, timer and
 * event helpers. submitAnswer pauses the timer, grades the current question by exact string match,
 * records the result and fires an event. onNext then stops on zero lives, or advances the index
 * and restarts or resumes the timer. Once every question has an answer, it offers one correction
 * pass or finishes. makeCorrections appends fresh copies of failed questions, sets correctionMode
 * and calls onNext, so the next fully answered list finishes.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository
import tech.belvizo.semester.games.domain.repositories.GameSessionRepository
import tech.belvizo.semester.games.ui.QuizEvents
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.utils.PageEventsHandler

class MultipleChoiceQuizGameController(
    context: Context,
    scope: CoroutineScope,
    questions: List<GameQuestion>,
    eventHandler: PageEventsHandler,
    private val session: GameSession,
    sessionsRepo: GameSessionRepository,
    questionRepo: GameQuestionsRepository,
    userManager: UserManager,
    chatUiManager: ChatUiManager,
    adsRepo: AdsRepository,
    ttsService:TtsService
) : LearningGameController(
    context,
    scope,
    eventHandler,
    session,
    sessionsRepo,
    questionRepo,
    userManager,
    chatUiManager,
    adsRepo,
    questions,
    ttsService
) {
    override fun makeCorrections() {
        eventHandler.completeEvent()

        // Failed questions are queued again at the end with their answers cleared
        val correctionQuestions =
            gameState.value.questions.toMutableList().apply {
                // Originals stay in place, so the index keeps its meaning. For example, 5
                // questions with 2 failed give a list of 7 whose last 2 have empty answers, which
                // makes answeredAllQuestions false again in onNext.
                val failedQuestions = gameState.value.questions.filter { !it.passed }.map {
                    it.copy(
                        it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                        it.component6(), 0,
                        userAnswer = "", passed = false
                    )
                }
                addAll(failedQuestions)
            }

        updateGameState {
            it.copy(
                questions = correctionQuestions,
                correctionMode = true
            )
        }

        // From the last original question (index 4 above), this moves to the first appended copy
        // at index 5.
        onNext()
    }

    override fun onNext() {
        with(eventHandler) { completeEvent() }

        val questionIndex = gameState.value.index
        val questions = gameState.value.questions
        val answeredAllQuestions = questions.all { it.userAnswer.isNotEmpty() }
        val passedQuestions = questions.filter { it.passed }.size
        resetUi()

        if (answeredAllQuestions) {

            // Differs from the session's count when, for example, 8 of 10 passed.
            val withTimeTravel = passedQuestions != session.questionCount

            val correctionMode = gameState.value.correctionMode
            // True only when no question has any options; then no correction pass is offered.
            val withCorrections = questions.flatMap { it.options }.isEmpty()
            val shouldAskToMakeCorrections =
                !correctionMode && !withCorrections && withTimeTravel

            // Offered at most once, because correctionMode is set by makeCorrections. The timer
            // stays paused while the prompt is open.
            if (shouldAskToMakeCorrections) {
                pauseTimer()
                eventHandler.startEvent(QuizEvents.MakeCorrectionsEvent)
            } else {
                finishQuiz()
            }
        } else {
            val isOutOfLives = gameState.value.lives < 1

            // Returns without advancing, so the index stays on the question that cost the last
            // life.
            if (isOutOfLives) {
                eventHandler.startEvent(QuizEvents.OutOfLives)
                return
            } else {
                // submitAnswer only pauses the timer, so a live job is resumed; otherwise a new
                // one starts from remainingTime.
                if (!timerJob.isActive) {
                    val initialTime = gameState.value.remainingTime
                    startTimer(initialTime)
                } else {
                    resumeTimer()
                }

                val nextQuestionIndex = questionIndex + 1

                updateGameState { it.copy(index = nextQuestionIndex, questionTime = 0L) }
            }
        }
    }

    override fun submitAnswer(answer: String) {
        pauseTimer()

        // This local snapshot shadows the gameState property, so the lives decrement below uses
        // the value read here.
        val gameState = gameState.value
        val questions = gameState.questions
        val questionIndex = gameState.index
        val currentQuestion = questions.getOrNull(questionIndex)

        if (currentQuestion == null) {
            onFailure()
            return
        }
        val isAnswerCorrect = answer == currentQuestion.correctAnswer

        if (isAnswerCorrect) {
            with(eventHandler) { startEvent(QuizEvents.CorrectAnswerEvent) }
            updateCurrentQuestion { copy(userAnswer = answer, passed = true) }
            updateQuestionDuration()
            resetQuestionTimer()
        } else {
            if (session.livesEnabled) {
                val updatedLives = gameState.lives - 1
                updateGameState { it.copy(lives = updatedLives) }
            }
            with(eventHandler) { startEvent(QuizEvents.WrongAnswerEvent) }
            // A wrong FLIPPING answer is not recorded. The question keeps an empty userAnswer, so
            // onNext does not count the quiz as fully answered.
            if (session.questionType != GameQuestion.Type.FLIPPING) updateCurrentQuestion {
                copy(userAnswer = answer, passed = false)
            }
            updateQuestionDuration()
            resetQuestionTimer()
        }
    }
}
