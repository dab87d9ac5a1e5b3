/*
 * Renders one multiple-choice question: the question text, a tappable item for each option, and a
 * submit button, each wrapped in a reveal container that fades and slides in. The composable keeps
 * the selected option and an animateIn flag. Whenever the question text changes, everything is
 * hidden, then shown again after 800 ms, so each new question replays a staggered entrance.
 * Tapping the question or an option passes its text to playAudio, and the button hands the current
 * selection to submitAnswer.
 */
package tech.belvizo.semester.games.ui.types

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.AutoResizeText
import tech.belvizo.semester.app.ui.components.FontSizeRange
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.ui.components.QuizOptionItem

@Composable
fun MultipleChoiceQuizUi(
    question: GameQuestion?,
    buttonEnabled: Boolean = true,
    playAudio: (String) -> Unit,
    submitAnswer: (String) -> Unit
) {
    // An empty string means no option is picked, and the submit button stays disabled until one
    // is.
    var selectedOption by remember {
        mutableStateOf("")
    }
    var animateIn by remember {
        mutableStateOf(false)
    }
    // This text is also the effect key, so a new question with the same text as the previous one
    // does not restart the reveal.
    val questionText = question?.question
    // Replay the reveal animation whenever the question changes
    LaunchedEffect(key1 = questionText) {
        animateIn = false
        // Hiding first starts each container's exit. The longest exit delay is 600 / 4 = 150 ms,
        // which ends well before the 800 ms wait is over.
        delay(800)
        animateIn = true
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        QuizQuestionRevealContainer(
            animateIn
        ) {
            AutoResizeText(
                text = questionText ?: "",
                fontSizeRange = FontSizeRange(
                    min = 14.sp,
                    max = 32.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { questionText?.let(playAudio) },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Options enter one after another: index 0 after 100 ms and index 2 after 300 ms. The
        // button's 600 ms delay comes after the first five options.
        question?.options?.forEachIndexed { index, option ->
            QuizQuestionRevealContainer(
                animate = animateIn,
                delayMillis = (index + 1) * 100
            ) {
                // Selection is compared by string value, so two options with the same text would
                // both show as selected.
                QuizOptionItem(
                    option,
                    selected = selectedOption == option,
                    onClick = {
                        selectedOption = option
                        playAudio(option)
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        Spacer(modifier = Modifier.weight(1f))
        QuizQuestionRevealContainer(
            animate = animateIn,
            delayMillis = 600
        ) {
            // Clearing the selection after submitting disables the button until the user picks
            // again, so one tap sends one answer.
            Button(
                onClick = {
                    submitAnswer(selectedOption)
                    selectedOption = ""
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selectedOption.isNotEmpty() && buttonEnabled,
                content = multipleChoiceSubmitButtonLabel
            )

            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Entering fades in while sliding up from one full content height below. Exiting fades out while
 * sliding up by that height. Exit delays are a quarter of the enter delay, using integer division,
 * so 100 becomes 25 ms.
 */
@Composable
fun QuizQuestionRevealContainer(
    animate: Boolean,
    delayMillis: Int = 0,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    AnimatedVisibility(
        visible = animate,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(delayMillis = delayMillis)) +
                slideInVertically(
                    animationSpec = tween(
                        delayMillis = delayMillis
                    )
                ) { height -> height },
        exit = fadeOut(
            animationSpec = tween(delayMillis = delayMillis / 4)
        ) +
                slideOutVertically(
                    animationSpec = tween(
                        delayMillis = delayMillis / 4
                    )
                ) { height -> -height }
    ) {
        // This column supplies the ColumnScope the content lambda needs and centers its children
        // horizontally.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}
