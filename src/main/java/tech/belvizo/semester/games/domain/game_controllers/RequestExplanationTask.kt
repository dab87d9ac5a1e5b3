package tech.belvizo.semester.games.domain.game_controllers

import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.games.data.QuizPrompts
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.llm.SemesterAI

/**
 * Handles requesting an explanation for the current question.
 * Reuses the question's chat session or starts a new one, then asks for the explanation.
 */
internal suspend fun LearningGameController.requestExplanationTask() {
    // Leave the state untouched while the game is not interactive.
    if (!gameState.value.isInteractive) return
    val user = gameState.value.user
    val session = gameState.value.session
    // An index outside the list falls back to a default GameQuestion instead of throwing.
    val question = gameState.value.questions.getOrNull(gameState.value.index)
        ?: GameQuestion()

    val documentData = question.sourceMaterial
    if (documentData.isEmpty()) {
        // Waits a second before showing the error so it doesn't appear the instant the request is
        // made.
        delay(1000)
        updateGameState { it.copy(error = "Couldn't provide Explanation.") }
        return
    }

    val persona = QuizPrompts.wrongAnswerFeedbackPersona(
        question,
        session.documentParams?.documentTitle ?: "",
    )
    SemesterAI.addContext(ChatPageRoute.route, persona)

    // Reuse the question's chat session or create a new one linked to it
    if (question.chatSessionId.isNotEmpty()) {
        chatUiManager.loadSession(question.chatSessionId)
    } else {
        ChatSession(
            userId = user.id,
            appDestination = ChatPageRoute.route,
            documentParams = session.documentParams,
        ).also { newSession ->
            updateCurrentQuestion {
                copy(
                    chatSessionId = newSession.sessionId,
                )
            }
            chatUiManager.startNewSession(newSession)
        }
    }

    // Ask the assistant to explain the answer
    chatUiManager.sendMessage("Explain the Answer")
}
