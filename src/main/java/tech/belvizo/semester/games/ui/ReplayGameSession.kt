/*
 * Replays a stored game session as a new one. The old session is copied with a new id, time and
 * cleared results, and its questions are reused or freshly generated. The questions are then bound
 * to the copy, a controller is installed and the countdown starts. After the game list is
 * available, it matches the game, logs the start, loads an ad and counts the play.
 */
package tech.belvizo.semester.games.ui

import androidx.lifecycle.viewModelScope
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController
import tech.belvizo.semester.games.domain.entities.GameReport
import tech.belvizo.semester.utils.Utils

suspend fun LearningGameViewModel.replayGameSession(
    sessionId: String
) {

    updateState { copy(generatingQuiz = true) }

    // A missing session or event handler stops the replay through onFailure.
    var gameSession =
        gameSessionRepo.getById(sessionId).getOrNull() ?: return onFailure.invoke()

    val eventHandler = mUiState.value.eventHandler ?: return onFailure.invoke()


    gameSession = gameSession.copy(id = Utils.autoId(), createdAt = System.currentTimeMillis(),
        questionResults = emptyList(), tokenUsage = emptyList(), report = GameReport(),
        totalQuestions = 0, passed = 0, failed = 0, duration = 0L
    )
    // Reuse the questions of the replayed session, or generate new ones when none are stored
    val genQuestions = gameQuestionsRepo.getItemsWhereEquals(mapOf("sessionId" to sessionId)).getOrNull()?.takeIf { it.isNotEmpty() } ?: (questionsGenerator.invoke(context, gameSession).getOrNull() ?: return onFailure.invoke()).let { pair ->
        gameSession = gameSession.copy(id = Utils.autoId(), tokenUsage = pair.second)
        pair.first
    }
    // Each question gets a new id and timestamp, a cleared answer and passed=false, and is bound
    // to the new session.
    val questions = genQuestions.map { q ->
        q.copy(
            sessionId = gameSession.id,
            id = Utils.autoId(),
            userAnswer = "",
            passed = false,
            timestamp = System.currentTimeMillis()
        )
    }


    val controller = LearningGameController.getGameController(
        eventHandler, gameSession, questions, context,
        viewModelScope, adsRepo, gameSessionRepo, gameQuestionsRepo,
        userManager, chatUiManager, this, ttsService
    )
    updateState { copy(generatingQuiz = false, session = gameSession, gameController = controller) }
    eventHandler.startEvent(
        QuizEvents.CountDownEvent
    )

    Utils.waitHereIf { isReplayLearningGamesEmpty() }

    // Matches by game id first, then by question type, and otherwise falls back to an empty
    // LearningGame.
    val game = mUiState.value.learningGames.find { learningGame ->
        learningGame.id == gameSession.gameId
    } ?: mUiState.value.learningGames.find { learningGame -> learningGame.questionType == gameSession.questionType } ?: LearningGame()
    updateState {
        copy(
            session = gameSession, currentGame = game
        )
    }

    // Spaces become underscores, so "Word Match" logs "Word_Match_started".
    AnalyticsEvent.invoke(
        context, "${game.title.replace(" ", "_")}_started"
    )

    loadInterstitialAd(context)

    // The count comes from the game copy held in UI state plus one.
    learningGamesRepo.update(
        id = game.id,
        updates = mapOf("timesPlayed" to game.timesPlayed + 1)
    )

}
