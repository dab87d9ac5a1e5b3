/*
 * Opens a chat about the current question. It returns early while the game is not interactive. It
 * shows an error when the question has no source material, and otherwise adds a discussion persona
 * as context for the chat route. The question keeps its chat session id, so the first request
 * creates a session and later ones reload it.
 */
package tech.belvizo.semester.games.domain.game_controllers

import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.games.data.QuizPrompts
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.LearningGameState
import tech.belvizo.semester.llm.SemesterAI

suspend fun LearningGameController.requestDiscussionFlow() {
    if (!gameState.value.isInteractive) return

    val user = gameState.value.user
    val session = gameState.value.session
    val route = ChatPageRoute.route
    // An index outside the question list falls back to a default GameQuestion instead of throwing.
    val question = gameState.value.questions.getOrNull(gameState.value.index) ?: GameQuestion()
    question.sourcePage
    session.title
    question.sourceMaterial
    if (question.sourceMaterial.isEmpty()) {
        delay(1000)
        updateGameState(::TransformShowExplanationError)
        return
    }

    // Add the question source material as context to the prompt
    val documentTitle = session.documentParams?.documentTitle ?: ""
    SemesterAI.addContext(route, QuizPrompts.answerDiscussionPersona(question, documentTitle))

    if (question.chatSessionId.isNotEmpty()) {
        // Continue the existing chat
        chatUiManager.loadSession(question.chatSessionId)
    } else {
        // Create a new chat session
        val chatSession = ChatSession(
            userId = user.id,
            appDestination = route,
            documentParams = session.documentParams,
        )

        // The id is written to the question before the session starts, so a repeated request
        // resumes this chat rather than creating another.
        updateCurrentQuestion { copy(chatSessionId = chatSession.sessionId) }
        chatUiManager.startNewSession(chatSession)
    }
}

private fun TransformShowExplanationError(state: LearningGameState) = state.copy(error = "Couldn't provide Explanation.")
