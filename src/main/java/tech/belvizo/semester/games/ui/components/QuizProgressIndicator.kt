/*
 * Draws one thin colored bar per quiz question in a row, followed by a one-based "index/total"
 * counter. It collects the view model's UI state to find the game controller, then collects that
 * controller's own state flow. The row therefore recomposes both when the controller changes and
 * when the quiz advances or an answer is recorded. Nothing is drawn while no controller is
 * present.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.games.ui.LearningGameViewModel

@Composable
fun QuizProgressIndicator(vm: LearningGameViewModel) {
    val state by vm.uiState.collectAsState()
    val gameController = state.gameController ?: return
    val quizState by gameController.gameState.collectAsState()
    // The state index is zero-based and the counter shows it one-based, e.g. index 2 in a list of
    // 5 questions reads "3/5".
    val index = quizState.index + 1
    val total = quizState.questions.size
    // Screen width left for the bars, shared equally among the questions
    val screenWidth = LocalConfiguration.current.screenWidthDp
        .dp - 112.dp
    // Each bar gets this width, including its 4dp end padding, e.g. a 392dp screen leaves 280dp,
    // so 10 questions give 28dp per bar.
    val spaceBetween = screenWidth / total

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        quizState.questions.forEach { question ->
            val answered = question.userAnswer.isNotEmpty()
            // A question counts as answered once userAnswer is non-empty, and it is correct only
            // when the whole answer equals correctAnswer.
            val correct = question.correctAnswer == question.userAnswer

            Spacer(
                modifier = Modifier
                    .width(spaceBetween)
                    .padding(end = 4.dp)
                    .height(4.dp)
                    .background(
                        when {
                            // The branch order matters: an empty answer that happens to equal an
                            // empty correctAnswer still falls to gray, and red is left only for
                            // answered but wrong.
                            answered && correct -> Color.Green
                            !answered -> Color.Gray
                            else -> Color.Red
                        },
                        shapes.extraLarge
                    )
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = "$index/$total",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
        )
    }
}
