/*
 * Draws the end-of-quiz results screen in Compose. The view model's uiState flow yields a game
 * controller, whose gameState flow supplies the report and session shown; both flows are collected
 * with lifecycle awareness, so each emission recomposes the screen. A remembered flag links the
 * finish button to the feedback sheet.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import tech.belvizo.semester.games.ui.LearningGameViewModel

/**
 * Passed below as the Button's content; as a top-level value, the same lambda instance is reused
 * on every recomposition.
 */
val finishQuizLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Finish Quiz")
}

/**
 * Results shown when the quiz ends: the score and durations of the game report, then "Finish Quiz"
 * leaves the game (after the game's feedback request when it is due).
 */
@Composable
fun QuizCompletionEventUi(vm: LearningGameViewModel, navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val data by vm.uiState.collectAsStateWithLifecycle()
        // Without a game controller, this returns early from the Column lambda, leaving only the
        // padded background until uiState emits one.
        val gameController = data.gameController ?: return@Column
        val gameState by gameController.gameState.collectAsStateWithLifecycle()
        val report = gameState.gameReport
        // percentageScore is printed unchanged with a percent sign appended, so 75 shows as "75%";
        // no rounding happens here.
        Text("${report.percentageScore}%", style = MaterialTheme.typography.displayMedium)
        Spacer(Modifier.size(16.dp))
        Text("Correct: ${report.correctAnswers}  Wrong: ${report.wrongAnswers}  Attempted: ${report.attemptedQuestions}")
        Spacer(Modifier.size(8.dp))
        // The three durations appear through string templates, so their format comes from each
        // value's toString.
        Text("Duration: ${report.duration}  Estimated: ${report.estimatedDuration}  Average: ${report.averageQuestionDuration}")
        Spacer(Modifier.size(24.dp))
        // With the feedback form due, "Finish Quiz" asks for the game's feedback first and leaves once it completes.
        var showFeedback by remember { mutableStateOf(false) }
        Button(
            onClick = { if (data.showFeedbackForm) showFeedback = true else navController.navigateUp() },
            modifier = Modifier.fillMaxWidth(),
            content = finishQuizLabel
        )
        // The sheet stays composed while showFeedback is true, and its onCompleted callback is the
        // only route to navigateUp once feedback was requested.
        if (showFeedback) GameFeedbackEventBottomSheet(gameState.session, onCompleted = { navController.navigateUp() })
    }
}
