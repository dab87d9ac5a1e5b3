/*
 * Shows a true/false quiz as a stack of swipe cards, where a right swipe submits "true" and any
 * other swipe direction submits "false" to the TrueOrFalseQuizController taken from the view
 * model's UI state. While a card is dragged, LazySwipeCards reports a ratio and a direction into
 * two remembered states. PageBackgroundColor turns that state into green or red edge gradients,
 * and the same state tints the question text. Questions are copied into a local SnapshotStateList,
 * which is refilled whenever the controller's question count changes. A row of looping arrow hints
 * sits above the cards, and cards whose question has an audio entry get a play button.
 */
package tech.belvizo.semester.games.ui.types

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.delay
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.app.ui.components.AutoResizeText
import tech.belvizo.semester.app.ui.components.FontSizeRange
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.swipecards.LazySwipeCards
import tech.belvizo.semester.app.ui.components.swipecards.SwipeDirection
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.game_controllers.TrueOrFalseQuizController
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
private fun InstructionsUI() {
    // Both LottieView calls read this one value, so the left and right arrows always use the same
    // play count.
    var iterations by remember { mutableIntStateOf(4) }
    // Every 10 seconds toggle the arrow animations between 4 plays and 1 play
    LaunchedEffect(Unit) {
        // The loop ends only when the composable leaves composition and LaunchedEffect cancels its
        // coroutine. The Unit key means it starts once rather than on each recomposition.
        while (true) {
            delay(10000)
            iterations = if (iterations == 4) 1 else 4
        }
    }
    // SpaceBetween puts the "false" hint at the start edge and the "true" hint at the end edge,
    // matching the swipe direction each one describes.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Row(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {

            LottieView(
                Modifier
                    .size(48.dp),
                LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Assets%2Flottie%2FLeft%20Arrow.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                iterations
            )
            Text(
                text = " Swipe left for false",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 11.sp,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Row(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = " Swipe right for true",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 11.sp,
                style = MaterialTheme.typography.labelSmall
            )
            LottieView(
                Modifier
                    .size(48.dp),
                LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Assets%2Flottie%2FRight%20Arrow%20(2).lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                iterations
            )
        }
    }
}

/**
 * Declared on BoxScope because the bottom and right strips call align(), which only a Box scope
 * provides, so callers must invoke it directly inside a Box.
 */
@Composable
private fun BoxScope.PageBackgroundColor(
    direction: SwipeDirection,
    offset: Float
) {
    // The tint only becomes visible once the swipe ratio passes half the card
    val actualOffset = if (offset in -0.5..0.5) 0f else (if (offset < 0) -1 * offset else offset) - 0.5f
    // Example: a ratio of 0.8 to the right gives actualOffset 0.3, which is green at alpha 0.3. A
    // ratio of 0.3 leaves the background branch but keeps actualOffset at 0, so the tint is fully
    // transparent until the ratio passes 0.5.
    val color =  if (offset in -0.25..0.25)
        MaterialTheme.colorScheme.background
    else if (direction == SwipeDirection.RIGHT)
        Color.Green.copy(actualOffset)
    else
        Color.Red.copy(actualOffset)
    // Animating the colour smooths the jump that happens when the ratio crosses the 0.25 threshold
    // in either direction.
    val animatedColor by animateColorAsState(color, label = "")

    // Gradient strips along the top, left, bottom and right edges
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(30.dp)
        .background(Brush.verticalGradient(listOf(animatedColor, Color.Transparent))))
    // With no align, this strip and the first one both sit at the top-start corner, so this one
    // covers the left edge.
    Box(modifier = Modifier
        .fillMaxHeight()
        .width(30.dp)
        .background(Brush.horizontalGradient(listOf(animatedColor, Color.Transparent))))
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(30.dp)
        .align(Alignment.BottomCenter)
        .background(Brush.verticalGradient(listOf(Color.Transparent, animatedColor))))
    Box(modifier = Modifier
        .fillMaxHeight()
        .width(30.dp)
        .align(Alignment.CenterEnd)
        .background(Brush.horizontalGradient(listOf(Color.Transparent, animatedColor))))
}


@Composable
fun TrueFalseQuizUi(
    vm: LearningGameViewModel
) {
    Box {
        val isDarkMode = LocalDarkMode.current
        // Only onSwiping below writes offset (the swipe ratio) and currentOffset (the swipe
        // direction), and both drive the background and text colour.
        val offset = remember {
            mutableFloatStateOf(0f)
        }
        val currentOffset = remember {
            mutableStateOf(SwipeDirection.RIGHT)
        }
        // Uses the same ±0.25 dead zone as PageBackgroundColor, so the text changes to green or
        // red at the same moment the background tint appears.
        val textColor by animateColorAsState(
            if (offset.floatValue in -0.25..0.25)
                if (isDarkMode) Color.Black.copy(0.87f) else MaterialTheme.colorScheme.onTertiaryContainer
            else if (currentOffset.value == SwipeDirection.RIGHT) Color.Green else Color.Red,
            label = ""
        )
        // Dark mode uses a fixed mid-grey card instead of a theme colour.
        val cardColor = if (!isDarkMode) MaterialTheme.colorScheme.tertiaryContainer else Color(138, 139, 140, 255)
        val uiState by vm.uiState.collectAsState()
        // Box is inline, so this return leaves TrueFalseQuizUi itself, and nothing further is
        // composed while the controller is of another type.
        val gameController = (uiState.gameController as? TrueOrFalseQuizController) ?: return
        val gameState by gameController.gameState.collectAsState()
        // remember has no key, so this list is filled only from the first questions seen. Later
        // changes reach it only through the LaunchedEffect below.
        val questions = remember {
            SnapshotStateList<GameQuestion>().apply {
                addAll(gameState.questions)
            }
        }
        val context = LocalContext.current
        // Drawn before the Column and the cards so the gradients sit underneath them in the Box.
        PageBackgroundColor(direction = currentOffset.value, offset = offset.floatValue)
        Column {
            // The effect is keyed on the count only. For example, if the controller grows from 5
            // to 10 questions, the list is cleared and refilled with all 10, but swapping in a
            // different list of the same size does not resync it.
            LaunchedEffect(key1 = gameState.questions.size) {
                if (gameState.questions.size != questions.size) {
                    questions.clear()
                    questions.addAll(gameState.questions)
                }
            }
            InstructionsUI()
        }
        // visibleItemCount sets how many cards are shown stacked at once.
        LazySwipeCards(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp),
            shape = RoundedCornerShape(16.dp),
            cardColor = cardColor,
            elevation = 4.dp,
            visibleItemCount = 3
        ) {
            // The answer is passed as a string, and only SwipeDirection.RIGHT maps to "true".
            onSwiped { _, dir ->
                gameController.submitAnswer(answer = if (dir == SwipeDirection.RIGHT) "true" else "false")
            }
            // Runs on every drag update, so each call writes new state and recomposes the
            // background and text colour. The same values are printed to stdout and to Logcat.
            onSwiping { swipeOffset, ratio, dir ->
                "$swipeOffset : $ratio : ${dir.name}".let {
                    println(it)
                    Log.d("Swiping", "Offset = $swipeOffset : ration = $ratio : direction = ${dir.name}")
                }
                offset.floatValue = ratio
                currentOffset.value = dir
            }
            // Cards come from the local snapshot list, not directly from gameState, so they follow
            // the resync rule above.
            items(items = questions) { question ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The same background image is drawn on every card, faded to alpha 0.08 in
                    // dark mode or 0.15 in light mode so the question text stays readable.
                    AsyncImage(
                        model = getImageRequestBuilder(context)
                            .apply {
                            data("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Assets%2Fimages%2FpaperBg.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                        }.build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(if (isDarkMode) 0.08f else 0.15f)
                    )
                    // The font size is chosen between 14 and 32 sp, and text beyond 4 lines is cut
                    // with an ellipsis.
                    AutoResizeText(
                        text = question.question,
                        fontSizeRange = FontSizeRange(14.sp, 32.sp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = textColor,
                        fontWeight = FontWeight.ExtraLight,
                        textAlign = TextAlign.Center,
                        lineHeight = 52.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )

                    // The audio map is looked up by question text, and the button appears only for
                    // a non-null entry. The entry itself is unused, because playAudio receives the
                    // question text.
                    gameState.audio[question.question]?.let {
                        // The button stays at 30 percent opacity and takes the swipe-tinted text
                        // colour through its icon.
                        IconButton(
                            onClick = {
                                gameController.playAudio(text = question.question)
                            }, modifier = Modifier
                                .padding(bottom = 24.dp)
                                .align(Alignment.BottomCenter)
                                .size(32.dp)
                                .alpha(0.3f)
                        ) {
                            Icon(
                                imageVector = Icons.Default.PlayArrow,
                                contentDescription = "Play Audio",
                                tint = textColor
                            )
                        }
                    }
                }
            }
        }
    }
}
