/*
 * Shows an end-of-quiz screen that tells the player some questions were missed and offers two ways
 * to go on. It reads the game controller from the view model's UI state. Only when the controller
 * is non-null does it collect the controller's game state to fill in the count of questions not
 * passed. The two buttons call straight back into the controller, one with makeCorrections and the
 * other with finishQuiz. The screen keeps no state of its own beyond what it collects.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieClipSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.games.ui.LearningGameViewModel

@Composable
fun MakeCorrectionsEventUi(vm: LearningGameViewModel) {
    Column(Modifier
        .fillMaxSize()
        .background(Color.Black.copy(0.9f), RectangleShape)
        .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val quizState = vm.uiState.collectAsState().value
        val gameController = quizState.gameController
        // When the controller is null, the column still draws its dark background and padding but
        // shows no content.
        gameController?.let {
            // The collection is set up only inside let, so the game state is observed only while a
            // controller exists. The text recomposes whenever the state changes.
            val state = it.gameState.collectAsState().value
            // Passed questions, or the failed ones when none were passed
            val passedOrFailedCount: Int =
                state.questions.filter { it.passed }.ifEmpty {  state.failedGameQuestions }.size
            Spacer(Modifier.size(16.dp))
            // Plays only the segment from 20% to 80% of the raw animation, at half speed.
            LottieView(
                rawRes = R.raw.student_writing,
                modifier = Modifier.size(300.dp),
                clipSpec = LottieClipSpec.Progress(0.2f, 0.8f),
                speed = 0.5f
            )
            Text(
                text = "You have completed the quiz",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.size(16.dp))
            // The count shown is the number of questions not passed. For example, 7 passed out of
            // 10 questions gives "review the 3 questions".
            Text(
                text = "You did not get a perfect score in this quiz. " +
                        "Please take time to review the " +
                        "${state.questions.count { !it.passed }}" +
                        " questions you didn't get right.",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.size(16.dp))
            // gameController is a local val checked non-null by the enclosing let, so the click
            // lambdas can call it directly without another null check.
            Button(
                onClick = {  gameController.makeCorrections() },
                Modifier.fillMaxWidth(),
                content = {
                    Text(
                        text = "Jump Directly To Failed Questions",
                    )
                }
            )
            Spacer(Modifier.size(8.dp))
            // The outlined style sets finishing apart from the filled button above it, which jumps
            // to the failed questions.
            OutlinedButton(
                onClick = { gameController.finishQuiz() },
                Modifier.fillMaxWidth(),
                content = {
                    Text(
                        text = "Finish Quiz",
                    )
                }
            )

        }
    }
}
