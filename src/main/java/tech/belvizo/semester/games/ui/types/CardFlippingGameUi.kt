/*
 * Renders a matching game with two three-column card grids, one of question texts and one of
 * answer texts, and a Submit button. FlippingGameUi reads the controller's game state and keeps up
 * to six questions that still lack a correct answer. It shuffles their question texts and correct
 * answers separately into two state lists and passes each list to a FlippingCardSection. Each
 * section flips the card whose text equals its current selection and shows that text in a balloon
 * above the grid. Tapping a card either selects it or clears it, and Submit pairs the two
 * selections through the controller and then resets both.
 */
package tech.belvizo.semester.games.ui.types

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import kotlinx.coroutines.delay
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.AutoResizeText
import tech.belvizo.semester.app.ui.components.FlipCard
import tech.belvizo.semester.app.ui.components.FontSizeRange
import tech.belvizo.semester.app.ui.components.PlayLocalSound
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController
import tech.belvizo.semester.games.ui.LearningGameViewModel

@Composable
private fun FlippingCardSection(
    selectedText: String,
    items: List<String>,
    enableSound: Boolean,
    isQuestion: Boolean,
    onItemClicked: (String) -> Unit
) {
    // The balloon is anchored to the whole grid, not to the chosen card, so there is one balloon
    // per section.
    Balloon(
        builder = flippingGameCardBalloonBuilder(),
        balloonContent = {
            Text(
                text = selectedText.ifEmpty {
                    "___________________________________________________________________\n________\n______\n______"
                },
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }
    ) { balloonWindow ->
        LaunchedEffect(selectedText) {
            // This effect is keyed on selectedText, so it runs again on each selection change.
            // Clearing the selection hides the balloon.
            if (selectedText == "") {
                balloonWindow.dismiss()
            } else {
                // Otherwise display the balloon with zero offsets
                balloonWindow.showAlignTop(0, 0)
            }
        }
        // With at most six items per list, this fixed three-column grid holds at most two rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection is matched by text, so cards with equal text all flip together.
            items(items) { item ->
                val isSelected = selectedText == item
                // The click passes an empty string when this card is already selected, which the
                // caller treats as a deselect.
                FlippingGameCard(
                    text = item,
                    flipped = isSelected,
                    isQuestion = isQuestion,
                    modifier = Modifier.animateItem(
                        fadeInSpec = tween(400),
                        placementSpec = spring(
                            stiffness = Spring.StiffnessMediumLow,
                            visibilityThreshold = IntOffset.VisibilityThreshold
                        ),
                        fadeOutSpec = tween(400)
                    ),
                    enableSound = enableSound,
                    onClick = { onItemClicked(if (isSelected) "" else item) }
                )
            }
        }
    }
}

@Composable
fun FlippingGameCard(
    text: String,
    flipped: Boolean,
    isQuestion: Boolean = true,
    modifier: Modifier = Modifier,
    enableSound: Boolean = true,
    onClick: () -> Unit
) {
    // Card size follows the screen width. With a width of 411 dp, 411 / 3 = 137 by integer
    // division, minus 32 gives 105 dp wide, and 105 * 1.4 = 147 dp tall.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val playSound = remember { mutableStateOf(false) }
    val cardWidth = (screenWidthDp / 3 - 32)
    val cardHeight = (cardWidth * 1.4).toFloat()
    val backgroundImage = if (isQuestion) R.drawable.sky_blue_card else R.drawable.teal_green_card
    val cardLetter = if (isQuestion) R.drawable.letter_q else R.drawable.letter_a
    // The background is applied before the 4 dp padding, so when the card is flipped this color
    // shows as a 4 dp frame around its content.
    val borderColor = if (!flipped) Color.Transparent else MaterialTheme.colorScheme.secondaryContainer

    // The card face uses a background image chosen by isQuestion. A faint Q or A letter image is
    // drawn over it at 20% alpha.
    FlipCard(
        flipped = flipped,
        modifier = modifier
            .size(width = cardWidth.dp, height = cardHeight.dp)
            .clickable {
                onClick()
                // flipped is the value from the last composition, so the sound is requested only
                // when a face-down card is tapped.
                playSound.value = !flipped
            }
            .clip(shapes.small)
            .background(borderColor)
            .padding(4.dp),
        topContent = {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(backgroundImage),
                    contentDescription = "Card",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shapes.extraSmall),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(cardLetter),
                    contentDescription = "Card",
                    modifier = Modifier
                        .alpha(0.2f)
                        .padding(16.dp)
                )
            }
        },
        bottomContent = {
            AutoResizeText(
                text = text,
                fontSizeRange = FontSizeRange(1.sp, 20.sp),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        })

    // The sound composable is present in the composition only while playSound is true.
    if (playSound.value) {
        PlayLocalSound(
            asset = "page_flip.mp3",
            canPlay = enableSound
        )
    }

    // This effect restarts on each change of playSound and sets it back to false after one second.
    // That ends the sound window, and the next flip can then trigger it again.
    LaunchedEffect(playSound.value) {
        delay(1000)
        playSound.value = false
    }
}

@Composable
fun FlippingGameUi(vm: LearningGameViewModel) {
    // Collecting the view model state makes this UI recompose whenever the game controller or
    // session changes. Nothing is shown unless the controller is a
    // MultipleChoiceQuizGameController.
    val uiState by vm.uiState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Bottom
    ) {
        (uiState.gameController as? MultipleChoiceQuizGameController)?.let { controller ->
            val gameState by controller.gameState.collectAsState()
            // The lists and selections are remembered, so they survive recomposition. They change
            // only through the effect below or through card taps.
            val questions = remember { mutableStateListOf<String>() }
            val answers = remember { mutableStateListOf<String>() }
            val selectedText = remember { mutableStateOf("") }
            val answerText = remember { mutableStateOf("") }
            // This effect reruns whenever the controller's question list changes, for example
            // after an answer is submitted. It rebuilds both lists from scratch.
            LaunchedEffect(gameState.questions) {
                questions.clear()
                answers.clear()
                // Questions whose userAnswer already equals correctAnswer are dropped, and at most
                // the first six remaining are kept.
                val _questions = gameState.questions
                    .filter { it.userAnswer != it.correctAnswer }
                    .take(6)
                // Shuffling the question texts and the answers independently keeps a question and
                // its answer from sitting at the same grid position.
                questions.addAll(_questions.map { it.question }.shuffled())
                answers.addAll(_questions.map { it.correctAnswer }.shuffled())
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The sound setting comes from the session's sfx flag. Both sections share it.
                FlippingCardSection(
                    selectedText = selectedText.value,
                    items = questions,
                    enableSound = uiState.session.sfx,
                    isQuestion = true,
                ) { question ->
                    selectedText.value = ""
                    // The tapped text becomes the selection, or an empty string on a deselect. The
                    // controller is then asked to play audio for it.
                    selectedText.value = question
                    controller.playAudio(text = question)
                }
                FlippingCardSection(
                    selectedText = answerText.value,
                    items = answers,
                    enableSound = uiState.session.sfx,
                    isQuestion = false
                ) { answer ->
                    answerText.value = ""
                    // This works like the question section but updates answerText.
                    answerText.value = answer
                    controller.playAudio(text = answer)
                }
            }

            // Submit is enabled only when both a question and an answer are selected and
            // remainingTime is above zero.
            Button(
                onClick = {
                    val question = gameState.questions.firstOrNull { it.question == selectedText.value }
                    if (question != null) {
                        // indexOf returns the position of the first equal element. The question
                        // was just found in the same list, so the index is not negative.
                        val questionIndex = gameState.questions.indexOf(question)
                        // The controller's index is set to the chosen question before submitAnswer
                        // is called with the chosen answer text.
                        controller.updateGameState {
                            it.copy(index = questionIndex)
                        }
                        controller.submitAnswer(answer = answerText.value)

                        // Both selections are cleared only when a matching question was found.
                        // This flips the cards back and dismisses both balloons.
                        answerText.value = ""
                        selectedText.value = ""
                    }
                },
                enabled = selectedText.value.isNotEmpty() && answerText.value.isNotEmpty()
                       && gameState.remainingTime > 0,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Text(text = "Submit")
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun flippingGameCardBalloonBuilder(
    backgroundColor: Color = MaterialTheme.colorScheme.primary
): com.skydoves.balloon.Balloon.Builder {
    // Context comes from the composition, so the builder must be called from a composable.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val context = LocalContext.current
    // The arrow sits at the middle of the balloon and is aligned to the anchor. Width and height
    // wrap the content.
    return com.skydoves.balloon.Balloon.Builder(context).apply {
        setArrowSize(10)
        setArrowPosition(0.5f)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setPadding(12)
        setMarginHorizontal(12)
        setCornerRadius(8f)
        // Three builder flags switched off
        setDismissWhenTouchOutside(false)
        setDismissWhenClicked(false)
        setFocusable(false)
        // The Compose color is converted to an ARGB int because the builder takes a plain color
        // value.
        setBackgroundColor(backgroundColor.toArgb())
        setBalloonAnimation(BalloonAnimation.ELASTIC)
    }
}
