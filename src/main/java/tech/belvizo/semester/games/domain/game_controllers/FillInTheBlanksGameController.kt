/*
 * Runs a fill-in-the-blanks quiz on LearningGameController's shared game state, timer and event
 * handler. submitAnswer fills the current question's blank markers with the user's choices and
 * compares the whole sentence with one built from the stored blanks. It then records a pass or a
 * fail, and a fail costs a life when the session enables lives. onNext advances the index, or once
 * every question has an answer, finishes the quiz or asks for corrections. makeCorrections appends
 * retry copies of the failed questions, and the next full pass always finishes.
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

class FillInTheBlanksGameController(
    context: Context,
    scope: CoroutineScope,
    eventHandler: PageEventsHandler,
    private val session: GameSession,
    sessionsRepo: GameSessionRepository,
    questionsRepo: GameQuestionsRepository,
    userManager: UserManager,
    chatUiManager: ChatUiManager,
    adsRepo: AdsRepository,
    questions: List<GameQuestion>,
    ttsService: TtsService
) : LearningGameController(
    context, scope, eventHandler, session, sessionsRepo, questionsRepo, userManager, chatUiManager, adsRepo, questions, ttsService
) {
    override fun onNext() {
        eventHandler.completeEvent()
        val gameState = gameState.value
        val currentIndex = gameState.index
        val currentQuestions = gameState.questions
        // A question counts as answered once userAnswer is non-empty, and a wrong submission also
        // fills it, so misses count too.
        val allAnswered = currentQuestions.all { it.userAnswer.isNotEmpty() }

        val correctAnswers = currentQuestions.filter { it.passed }.size

        resetUi()

        if (allAnswered) {
            val isCorrect = correctAnswers == session.questionCount
            // In correction mode the quiz ends after the retry pass whatever the passed count.
            if (isCorrect || this.gameState.value.correctionMode) {
                finishQuiz()
            } else {
                pauseTimer()
                eventHandler.startEvent(QuizEvents.MakeCorrectionsEvent)
            }
        } else {
            // Lives are checked only before moving on, so the answer that takes the last life is
            // still recorded; they only drop when livesEnabled.
            if (this.gameState.value.lives < 1) {
                eventHandler.startEvent(event = QuizEvents.OutOfLives)
                return
            }

            // An inactive timerJob is restarted from the remaining time instead of resumed.
            if (!timerJob.isActive)
                startTimer(this.gameState.value.remainingTime)
            else
                resumeTimer()

            updateGameState {
                it.copy(questionTime = 0L, index = currentIndex + 1)
            }
        }
    }

    override fun makeCorrections() {
        eventHandler.completeEvent()
        val questions = gameState.value.questions

        // Failed questions are appended as blank copies after the originals: 5 questions with 2
        // failed become 7. The index still points at the last original, so the onNext call below
        // moves onto the first copy.
        val toCorrect = questions.let {
            val oldQuestions = questions.toMutableList()
            val correctedQuestions = questions.filter { question -> !question.passed }.map {
                it.copy(duration = 0, userAnswer = "", passed = false)
            }
            oldQuestions.apply {
                addAll(correctedQuestions)
            }
        }
        updateGameState {
            it.copy(
                questions = toCorrect,
                correctionMode = true
            )
        }
        onNext()
    }


    override fun submitAnswer(answer: String) {}
    fun submitAnswer(userAnswers: Map<Int, GameQuestion.Blank>) {
        pauseTimer()
        val gameState = gameState.value
        // An index past the end of the list goes to onFailure instead of throwing.
        val questionState = gameState.questions.getOrNull(gameState.index) ?: run {
            onFailure()
            return
        }
        val blanks = questionState.blanks
        // Split so that every blank marker becomes a part of its own
        val parts = questionState.question.replace("___", "|||___|||").split("|||")
        // userAnswers is keyed by position in parts, not by blank ordinal. "___ is blue" splits to
        // ["", "___", " is blue"], so its blank is key 1. A missing key leaves the gap empty.
        val correctAnswer = parts.mapIndexed { index, part ->
            if (part == "___") userAnswers[index]?.text ?: "" else part
        }.joinToString("")

        // The expected sentence fills the markers with blanks in order, so the question needs at
        // least as many blanks as markers or blanks[i] throws.
        var i = 0
        val question = parts.map { part ->
            if (part == "___") {
                val text = blanks[i].text
                i++
                text
            } else {
                part
            }
        }.joinToString("")

        // The whole sentences are compared, so one wrong blank fails the question.
        if (correctAnswer == question) {
            eventHandler.startEvent(QuizEvents.CorrectAnswerEvent)
            // On a pass both fields hold the expected sentence.
            updateCurrentQuestion {
                copy(
                    correctAnswer = question,
                    userAnswer = question,
                    passed = true
                )
            }
            updateQuestionDuration()
            resetQuestionTimer()
        } else {
            if (session.livesEnabled) {
                val newLives = (gameState.lives) - 1
                updateGameState { it.copy(lives = newLives) }
            }

            eventHandler.startEvent(QuizEvents.WrongAnswerEvent)

            updateCurrentQuestion {
                // correctAnswer keeps the expected sentence and userAnswer the user-filled one.
                copy(correctAnswer = question, userAnswer = correctAnswer, passed = false)
            }
            updateQuestionDuration()
            resetQuestionTimer()
        }
    }
}
