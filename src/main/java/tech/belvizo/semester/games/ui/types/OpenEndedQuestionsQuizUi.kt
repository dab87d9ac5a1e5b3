/*
 * Renders the screen for one open-ended quiz question, driven by the view model's UI state and the
 * chat state, plus the game state of the view model's current game controller once it is cast to
 * the open-ended controller. The user types an answer and submits it to the controller. A local
 * loading flag keeps the button disabled until the controller publishes either an evaluation or an
 * error. When an evaluation arrives, the page tints green or red, a chime or gong file from app
 * storage plays, a result animation and the chat section appear, and the view scrolls to the
 * bottom. Pressing Next asks the controller to advance and clears the typed answer, and each new
 * question index replays the reveal animation.
 */
package tech.belvizo.semester.games.ui.types

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import java.io.File
import tech.belvizo.semester.app.ui.components.AutoResizeText
import tech.belvizo.semester.app.ui.components.FontSizeRange
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.games.domain.entities.OpenEndedQuestionEvaluation
import tech.belvizo.semester.games.domain.game_controllers.OpenEndedQuestionsGameController
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.games.ui.components.QuizChatMessagesLayout
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.AudioPlayer

@Composable
fun OpenEndedQuestionsQuizUi(vm: LearningGameViewModel) {
    Box(
        Modifier, Alignment.TopStart
    ) {
        val context = LocalContext.current
        val uiState by vm.uiState.collectAsState()
        // If the view model holds a controller of another type, the screen returns from the Box
        // early and composes nothing inside it, so every line below can assume the open-ended
        // controller.
        val gameController = uiState.gameController as? OpenEndedQuestionsGameController ?: return@Box
        val gameState by gameController.gameState.collectAsState()
        val chatState by vm.chatState.collectAsState()

        val questions = gameState.questions
        // getOrNull keeps an index past the end of the list from throwing; in that case the
        // question text shown below falls back to an empty string.
        val currentQuestion = questions.getOrNull(gameState.index)

        // These three values live only in this composition, not in the game state, so a new
        // question index does not clear the typed answer; only the Next branch of the button
        // clears it.
        var input by remember { mutableStateOf("") }

        var animateIn by remember { mutableStateOf(false) }

        // Set true on Submit and set back to false only by the error effect or the evaluation
        // effect, so while a request is pending the button stays disabled and shimmers.
        var loading by remember { mutableStateOf(false) }

        val evaluation = gameState.evaluation

        val scrollState = rememberScrollState()

        PageBackground(evaluation)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp)
                .verticalScroll(scrollState)
                .heightIn(max = 5000.dp)
        ) {
            // Replay the reveal animation whenever the question changes
            LaunchedEffect(gameState.index) {
                // Resetting to false before the wait hides the reveal containers, so going from
                // index 0 to 1 hides them and shows them again after 800 ms, replaying the reveal.
                animateIn = false
                delay(800)
                animateIn = true
            }

            // Runs when the error text changes, and only a non-empty error ends the loading state
            // so the user can submit again.
            LaunchedEffect(gameState.error) {
                if (gameState.error.isNotEmpty()) {
                    loading = false
                }
            }

            QuizQuestionRevealContainer(animateIn, modifier = Modifier.height(250.dp)) {
                val questionText = currentQuestion?.question ?: ""
                AutoResizeText(
                    questionText,
                    FontSizeRange(14.sp, 32.sp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clickable {
                            // Tapping the question hands its current text to the controller's
                            // playAudio.
                            gameController.playAudio(questionText)
                        },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    minLines = 4,
                )
            }

            Spacer(Modifier.height(32.dp))

            QuizQuestionRevealContainer(animateIn, 400) {
                val inputModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                Box(inputModifier) {
                    OutlinedTextField(
                        input,
                        onValueChange = {
                            input = it
                        },
                        modifier = inputModifier,
                        enabled = evaluation == null,
                        placeholder = { Text("Type your answer here") },
                        minLines = 8,
                        shape = Shapes.medium,
                        colors = OutlinedTextFieldDefaults.colors(
                            unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                            focusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                        ),
                    )
                    // Overlays a tilted result animation in the bottom-end corner of the answer
                    // box, with the asset picked by evaluation.correct.
                    if (evaluation != null) {
                        LottieView(
                            Modifier
                                .size(200.dp)
                                .align(Alignment.BottomEnd)
                                .padding(16.dp)
                                .rotate(-10f),
                            if (evaluation.correct) "https://storage.example/assets/correct.lottie"
                            else "https://storage.example/assets/wrong_red_x.lottie",
                            1,
                            speed = 1.5f,
                        )
                    }
                }
            }

            if (gameState.error.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text(gameState.error,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = Color.Red,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(32.dp))

            QuizQuestionRevealContainer(animateIn, 600) {
                val buttonModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                // One button serves both steps. With no evaluation it submits the input and starts
                // loading; otherwise it advances and clears the input. Next stays enabled because
                // the submitted answer is still in input, which keeps the non-empty check true.
                Button(
                    onClick = {
                        if (evaluation == null) {
                            gameController.submitAnswer(input)
                            loading = true
                        } else {
                            gameController.onNext()
                            // Clearing after onNext empties the field for the new question, which
                            // also disables the button until the user types again.
                            input = ""
                        }
                    },
                    modifier = if (loading) buttonModifier.shimmerEffect() else buttonModifier,
                    enabled = (input.isNotEmpty()
                            && gameState.lives > 0
                            && gameState.remainingTime > 0)
                            && !loading,
                ) {
                    Text(if (evaluation == null) "Submit" else "Next")
                }
                Spacer(Modifier.height(32.dp))
            }

            // The chat configuration, messages and entry section are composed only once the
            // current answer has been evaluated.
            if (evaluation != null) {
                ChatConfigurationUi(
                    vm,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                Spacer(Modifier.height(16.dp))

                QuizChatMessagesLayout(vm)

                Spacer(Modifier.size(24.dp))

                ChatEntrySection(vm)

                Spacer(Modifier.size(24.dp))
            }

            // Keyed on the evaluation, so it runs once per new result and does nothing when the
            // evaluation is cleared to null.
            LaunchedEffect(evaluation) {
                if (evaluation == null) return@LaunchedEffect
                loading = false
                // The sound is picked by file name and read from the app's files directory; a new
                // AudioPlayer is created for each result.
                val audioFileName = if (evaluation.correct) "correct_answer_chime.mp3" else "wrong_answer_gong.mp3"
                val audioFile = File(context.filesDir, audioFileName)
                AudioPlayer(context).playAudioFile(Uri.fromFile(audioFile), AudioPlayer.AudioType.SFX)
                // The scroll comes last, after the chat section has been added above, so scrolling
                // to maxValue brings the chat entry into view.
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
    }
}

/**
 * Paints a gradient over the top half of the screen, from a status color down to the theme
 * background. With no evaluation both ends are the background color, so the gradient is flat.
 */
@Composable
private fun PageBackground(evaluation: OpenEndedQuestionEvaluation?) {
    val color = if (evaluation == null) MaterialTheme.colorScheme.background
    else if (evaluation.correct) Color.Green.copy(alpha = 0.3f) else Color.Red.copy(alpha = 0.3f)
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .background(
                Brush.verticalGradient(listOf(color, MaterialTheme.colorScheme.background))
            )
    )
}
