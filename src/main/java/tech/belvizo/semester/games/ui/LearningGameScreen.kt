/*
 * Shows the learning game screen: a loading view while a quiz is being generated, then the game UI
 * chosen by the current game's question type. Multiple-choice and fill-in-the-blanks games read
 * their own controller's game state and pass the controller's audio and submit functions down. The
 * other types get the view model itself. The view model's uiState drives the whole screen, errors
 * appear as a toast, and a banner ad sits under the game area.
 */
package tech.belvizo.semester.games.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.game_controllers.FillInTheBlanksGameController
import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController
import tech.belvizo.semester.games.ui.components.QuizPageTopBar
import tech.belvizo.semester.games.ui.components.QuizProgressIndicator
import tech.belvizo.semester.games.ui.types.FillInTheBlanksQuizUi
import tech.belvizo.semester.games.ui.types.FlippingGameUi
import tech.belvizo.semester.games.ui.types.MatchingQuizUi
import tech.belvizo.semester.games.ui.types.MultipleChoiceQuizUi
import tech.belvizo.semester.games.ui.types.OpenEndedQuestionsQuizUi
import tech.belvizo.semester.games.ui.types.TrueFalseQuizUi
import tech.belvizo.semester.games.ui.types.loading.QuizLoadingUi
import tech.belvizo.semester.monetization.ui.BannerAdLayout
import tech.belvizo.semester.utils.toast

@Composable
fun LearningGameScreen(
    navController: NavController,
    model: LearningGameViewModel = hiltViewModel(),
) {
    Box(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        val uiState by model.uiState.collectAsState()
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the game column all the height the banner ad leaves free.
            Column(modifier = Modifier.weight(1f)) {
                QuizPageTopBar(model, navController)
                // The progress indicator is hidden while the quiz is still being generated.
                if (!uiState.generatingQuiz) {
                    QuizProgressIndicator(model)
                }
                if (model.uiState.collectAsState().value.generatingQuiz) {
                    QuizLoadingUi(
                        uiState.loadingImages
                    )
                } else {
                    when (uiState.currentGame.questionType) {
                        GameQuestion.Type.MULTIPLE_CHOICE -> {
                            // If the controller is not of the expected type, this leaves only the
                            // inner Column's content, so the top bar, banner ad, events and error
                            // toast still compose.
                            val controller = uiState.gameController as? MultipleChoiceQuizGameController
                                ?: return@Column
                            val gameState by controller.gameState.collectAsState()
                            // getOrNull gives null once the index passes the last question, for
                            // example index 5 with 5 questions, and that null is handed to the UI.
                            val question = gameState.questions.getOrNull(gameState.index)
                            // Answering is enabled only while lives and time both remain; with 1
                            // life and remainingTime 0 it is disabled.
                            MultipleChoiceQuizUi(
                                question,
                                gameState.lives > 0 && gameState.remainingTime > 0L,
                                controller::playAudio,
                                controller::submitAnswer,
                            )

                        }

                        GameQuestion.Type.FILL_IN_THE_BLANKS -> {
                            val controller = uiState.gameController as? FillInTheBlanksGameController
                                ?: return@Column
                            val gameState by controller.gameState.collectAsState()
                            val question = gameState.questions.getOrNull(gameState.index)
                            FillInTheBlanksQuizUi(
                                question,
                                controller::playAudio,
                                controller::submitAnswer,
                            )

                        }

                        // These game types take the whole view model instead of a typed
                        // controller.
                        GameQuestion.Type.TRUE_OR_FALSE -> TrueFalseQuizUi(model)
                        GameQuestion.Type.MATCHING -> MatchingQuizUi(model)
                        GameQuestion.Type.FLIPPING -> FlippingGameUi(model)
                        else -> OpenEndedQuestionsQuizUi(model)
                    }
                }
            }
            BannerAdLayout(adUnitId = uiState.gameBannerAd)
        }
        QuizPageEvents(model, navController)
        // The effect is keyed on the error text, so it runs again only when the message changes;
        // an empty string means no error and shows nothing.
        LaunchedEffect(uiState.error) {
            if (uiState.error.isNotEmpty()) {
                context.toast(uiState.error)
            }
        }
    }
}
