package tech.belvizo.semester.games.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController
import tech.belvizo.semester.monetization.domain.models.expense

/**
 * Initiates the process of generating a learning game.
 *
 * This function performs the following steps:
 *   - Sets up the game session with the specified parameters.
 *   - Calls the [questionsGenerator] to generate quiz questions based on the session.
 *   - Creates an instance of the appropriate [LearningGameController] based on the generated questions and session.
 *   - Updates the UI state with the newly created game controller.
 *   - Launches asynchronous tasks to:
 *       - Deduct the cost of the game from the user's account.
 *       - Check whether to show the feedback form and increase the game's play count.
 *
 * @param scope A [CoroutineScope] for launching asynchronous tasks.
 * @param endPage The ending page number of the quiz.
 * @param startPage The starting page number of the quiz.
 * @param sfx Whether to enable sound effects during the game.
 * @param ttsEnabled Whether to enable text-to-speech for the game.
 * @param enableDiscussion Whether to allow discussions during the game.
 * @param difficulty The difficulty level of the game.
 * @param questionCount The number of questions in the game.
 */
internal suspend fun LearningGameViewModel.runGameGeneration(
    scope: CoroutineScope,
    endPage: Int,
    startPage: Int,
    sfx: Boolean,
    ttsEnabled: Boolean,
    enableDiscussion: Boolean,
    difficulty: GameSession.Difficulty,
    questionCount: Int
) {
    // Set the loading screen
    updateState { generateGameStateFunction() }

    // This session lives only locally; state receives it after the controller is built.
    val session = mUiState.value.session.copy(
        endPage = endPage,
        startPage = startPage,
        sfx = sfx,
        ttsEnabled = ttsEnabled,
        interactive = enableDiscussion,
        difficulty = difficulty,
        questionCount = questionCount
    )

    val eventHandler = mUiState.value.eventHandler
    // Without an event handler no controller can be built, so generation stops before questions
    // are requested or the user is billed.
    if (eventHandler == null) {
        onFailure()
        return
    }
    // Generate the questions
    val generated = questionsGenerator(
        context = context,
        session = session
    ).getOrNull()
    // getOrNull turns any generation failure into null, so nothing is billed on this path.
    if (generated == null) {
        // We only reach here if we fail to make the game
        onFailure()
        return
    }
    val (questions, tokenUsage) = generated
    eventHandler.startEvent(QuizEvents.QuizGeneratedEvent)

    // Token usage accumulates, e.g. 100 already in the session plus 250 from generation gives 350.
    val updatedSession = session.copy(
        tokenUsage = tokenUsage + session.tokenUsage
    )
    // Initialize the game
    val gameController: LearningGameController = LearningGameController.getGameController(
        eventHandler = eventHandler,
        session = updatedSession,
        questions = questions,
        context = context,
        viewModelScope,
        adsRepo = adsRepo,
        sessionsRepo = gameSessionRepo,
        questionsRepo = gameQuestionsRepo,
        userManager = userManager,
        chatUiManager = chatUiManager,
        llmService = this@runGameGeneration,
        ttsService = ttsService
    )

    // Update the UI with the new game
    updateState {
        copy(
            generatingQuiz = false,
            gameController = gameController,
            session = updatedSession
        )
    }
    // Materialized Updated Session and Getting the Actual Game that was Running
    val materializedUpdatedSession = updatedSession
    var currentGame = mUiState.value.currentGame

    // Increase Game Cost
    if (ttsEnabled) {
        // The TTS surcharge changes only this local copy used for billing, e.g. cost 5 is billed
        // as 8; the game in state keeps its cost.
        currentGame = currentGame.copy(
            cost = currentGame.cost + 3
        )
    }

    // Billing and the play-count update run as separate coroutines in scope, so neither waits for
    // the other and this function returns without waiting for either.
    scope.launch {
        val expense = currentGame.expense()
        userManager.billUser(expense)
        fetchUser()
    }
    scope.launch {
        // Check if we should give feedback form
        shouldShowFeedbackForm(materializedUpdatedSession)

        // Increase the count of this game being played
        val id = currentGame.id
        // The new count comes from the local snapshot, e.g. 7 becomes 8.
        val updates = mapOf(
            "timesPlayed" to (currentGame.timesPlayed + 1)
        )
        learningGamesRepo.update(id, updates)
    }
}

/**
 * Updates the UI state to display the loading indicator.
 *
 * This function sets the `isLoading` flag in the state to `true`, indicating to the UI that the game is loading or being generated.
 *
 */
private fun QuizPageUiState.generateGameStateFunction(): QuizPageUiState {
    return copy(
        generatingQuiz = true,
    )
}
