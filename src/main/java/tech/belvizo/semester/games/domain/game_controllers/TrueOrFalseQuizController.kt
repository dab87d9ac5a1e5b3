/*
 * Runs a true-or-false quiz on top of LearningGameController, with no correction pass.
 * submitAnswer pauses the timer and compares the answer exactly with correctAnswer. It always
 * records the answer, takes a life on a wrong answer when lives are enabled, and fires the
 * matching event. onNext finishes once every question has a non-empty answer and stops with
 * OutOfLives when lives fall below 1. Otherwise it restarts or resumes the timer and moves to the
 * next index.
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

class TrueOrFalseQuizController(
    context: Context,
    scope: CoroutineScope,
    eventHandler: PageEventsHandler,
    private val session: GameSession,
    sessionsRepo: GameSessionRepository,
    questionRepo: GameQuestionsRepository,
    userManager: UserManager,
    chatUiManager: ChatUiManager,
    adsRepo: AdsRepository,
    questions: List<GameQuestion>,
    ttsService: TtsService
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
    /**
     * Nothing to replay: onNext never offers a correction pass here.
     */
    override fun makeCorrections() {}

    override fun onNext() {
        with(eventHandler) { completeEvent() }

        val questionIndex = gameState.value.index
        val questions = gameState.value.questions
        val answeredAllQuestions = questions.all { it.userAnswer.isNotEmpty() }

        resetUi()

        if (answeredAllQuestions) {
            // Finishes as soon as every answer is filled, whatever the number passed.
            finishQuiz()
        } else {
            val questionBasedMaxLivesTotal = gameState.value.lives < 1

            // Returns without advancing, so the timer paused by submitAnswer is not resumed.
            if (questionBasedMaxLivesTotal) {
                eventHandler.startEvent(
                    QuizEvents.OutOfLives
                )
                return
            } else {
                // A live timer job is resumed; otherwise a new one starts from remainingTime.
                if (!timerJob.isActive) {
                    val initialTime = gameState.value.remainingTime
                    startTimer(initialTime)
                } else {
                    resumeTimer()
                }
                // questionTime restarts at 0 for every question.
                val nextQuestionIndex = questionIndex + 1
                updateGameState {
                    it.copy(
                        index = nextQuestionIndex,
                        questionTime = 0L,
                    )
                }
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
                // For example, 1 life and a wrong answer give 0, and onNext then raises OutOfLives
                // instead of advancing.
                val questionBasedMaxLivesTotal = gameState.lives - 1
                updateGameState { it.copy(lives = questionBasedMaxLivesTotal) }
            }
            with(eventHandler) { startEvent(QuizEvents.WrongAnswerEvent) }
            // Wrong answers are always recorded here, so every submitted question counts as
            // answered.
            updateCurrentQuestion { copy(userAnswer = answer, passed = false) }
            updateQuestionDuration()
            resetQuestionTimer()
        }
    }
}
