/*
 * Renders a matching quiz in which the player pairs a question card with an answer card. The
 * double-card layout reads the view model's uiState, casts its game controller to
 * MultipleChoiceQuizGameController and collects that controller's gameState. Two remembered state
 * lists hold the question texts and the correct-answer texts. A LaunchedEffect keyed on
 * gameState.questions refills both lists with only the questions whose userAnswer differs from
 * correctAnswer, and shuffles each list on its own. Each list drives its own pager. Submit reads
 * the current page of both pagers, finds the question's position in gameState.questions, points
 * the controller at that index and then submits the chosen answer.
 */
package tech.belvizo.semester.games.ui.types

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.belvizo.semester.app.ui.components.AutoResizeText
import tech.belvizo.semester.app.ui.components.FontSizeRange
import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.games.ui.components.PagerSwipeCardsRow

/**
 * The public entry point always shows the double-card layout.
 */
@Composable
fun MatchingQuizUi(vm: LearningGameViewModel) {
    MatchingDoubleCardLayout(vm)
}

@Composable
private fun MatchingJigSawPuzzleLayout(vm: LearningGameViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        val uiState by vm.uiState.collectAsState()
        // If the controller is missing or is another type, the Column body stops here and nothing
        // more is composed inside it.
        val gc = uiState.gameController as? MultipleChoiceQuizGameController ?: return@Column
        val gameState by gc.gameState.collectAsState()
        // The first frame lists every question, answered or not, until the effect below replaces
        // it. For example, with A answered correctly and B unanswered, the list shows A and B at
        // first and then only B.
        val questions = remember {
            mutableStateListOf<String>().apply { addAll(gameState.questions.map { it.question }) }
        }
        val answers = remember {
            mutableStateListOf<String>().apply { addAll(gameState.questions.map { it.correctAnswer }) }
        }

        var selectedQuestion by remember { mutableStateOf("") }
        var selectedAnswer by remember { mutableStateOf("") }

        // Populate puzzle pieces from unanswered / incorrect questions, each side in random order
        LaunchedEffect(gameState.questions) {
            questions.clear()
            answers.clear()
            val incorrect = gameState.questions.filter { it.userAnswer != it.correctAnswer }
            questions.addAll(incorrect.map { it.question }.shuffled())
            answers.addAll(incorrect.map { it.correctAnswer }.shuffled())
        }
    }
}

@Composable
@Preview
private fun MatchingJigSawPuzzleLayoutPreview(vm: LearningGameViewModel = hiltViewModel()) {
    MatchingJigSawPuzzleLayout(vm)
}

@Composable
private fun MatchingDoubleCardLayout(vm: LearningGameViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        val uiState by vm.uiState.collectAsState()
        // As in the jigsaw layout, this layout stops composing its Column content unless the
        // controller is a MultipleChoiceQuizGameController.
        val gc = uiState.gameController as? MultipleChoiceQuizGameController ?: return@Column
        val gameState by gc.gameState.collectAsState()
        val questions = remember {
            mutableStateListOf<String>().apply { addAll(gameState.questions.map { it.question }) }
        }
        val answers = remember {
            mutableStateListOf<String>().apply { addAll(gameState.questions.map { it.correctAnswer }) }
        }

        // The page counts are lambdas that read the list sizes, so each pager follows the lists
        // after the effect clears and refills them.
        val questionPagerState = rememberPagerState(pageCount = { questions.size })
        val answersPagerState = rememberPagerState(pageCount = { answers.size })

        PagerSwipeCardsRow(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            pagerState = questionPagerState
        ) { page ->
            val text = if (page >= 0 && page < questions.size) questions[page] else ""
            ElevatedCard(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // The text scales within a font range of 1 to 24 sp to fit the card.
                AutoResizeText(
                    text = text,
                    fontSizeRange = FontSizeRange(1.sp, 24.sp),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    minLines = 1,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        PagerSwipeCardsRow(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            pagerState = answersPagerState
        ) { page ->
            val text = if (page >= 0 && page < answers.size) answers[page] else ""
            ElevatedCard(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                AutoResizeText(
                    text = text,
                    fontSizeRange = FontSizeRange(1.sp, 24.sp),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    minLines = 1,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // An out-of-range page yields an empty string, which then feeds the lookup below.
        Button(
            onClick = {
                val question = if (questionPagerState.currentPage >= 0 && questionPagerState
                        .currentPage < questions.size
                ) {
                    questions[questionPagerState.currentPage]
                } else ""
                val answer = if (answersPagerState.currentPage >= 0 && answersPagerState
                        .currentPage < answers.size
                ) {
                    answers[answersPagerState.currentPage]
                } else ""
                val gameQuestion = gameState.questions.find { it.question == question } ?: return@Button
                val index = gameState.questions.indexOf(gameQuestion)
                // Point the game at the matched question before submitting the chosen answer
                gc.updateGameState { it.copy(index = index) }
                gc.submitAnswer(answer)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = gameState.remainingTime > 0,
        ) {
            Text(text = "Submit")
        }
        Spacer(modifier = Modifier.height(32.dp))

        // Build pairs from unanswered / incorrect questions, each side in random order
        LaunchedEffect(gameState.questions) {
            questions.clear()
            answers.clear()
            val incorrect = gameState.questions.filter { it.userAnswer != it.correctAnswer }
            questions.addAll(incorrect.map { it.question }.shuffled())
            // The answers are shuffled apart from the questions, so answers[i] is generally not
            // the answer to questions[i].
            answers.addAll(incorrect.map { it.correctAnswer }.shuffled())
        }
    }
}

@Composable
@Preview
private fun MatchingDoubleCardLayoutPreview(vm: LearningGameViewModel = hiltViewModel()) {
    // The preview gets its view model from Hilt.
    MatchingDoubleCardLayout(vm)
}
