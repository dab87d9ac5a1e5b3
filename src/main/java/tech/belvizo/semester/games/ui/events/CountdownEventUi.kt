/*
 * Shows a full-screen countdown animation, then a dark card with a timer icon and the quiz's
 * remaining time, and then hands control back to the event handler. It reads the view model's UI
 * state and the controller's game state as Compose state. If either the game controller or the
 * event handler is null, nothing is drawn inside the outer box. When the Lottie clip reports it
 * has finished, a local flag turns on and the controller starts the quiz. The card then appears
 * and, 2.5 seconds after it enters composition, completes the event.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieClipSpec
import kotlinx.coroutines.delay
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.core.data.assets.LottieAssets
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.utils.clockTime

@Composable
fun CountdownEventUi(vm: LearningGameViewModel) {
    Box(
        Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val isDarkMode = LocalDarkMode.current
        val quizState = vm.uiState.collectAsState().value
        // The early return leaves the box empty while the controller is null. The box recomposes
        // when uiState later emits a state that has one.
        val gameController = quizState.gameController ?: return
        // Collecting this flow recomposes the time text each time the controller publishes a new
        // game state, such as a changed remainingTime.
        val gameState by gameController.gameState.collectAsState()
        val eventHandler = quizState.eventHandler ?: return
        // remember keeps the flag across recompositions. It starts false, so the card stays hidden
        // until the animation's onFinished sets it.
        var showing by remember { mutableStateOf(false) }
        // The dark or light variant of the same countdown animation is chosen from the
        // composition-local dark mode.
        val lottieUrl = if (isDarkMode) {
            LottieAssets.COUNT_DOWN_DARK
        } else {
            LottieAssets.COUNT_DOWN
        }

        // The quiz starts once the countdown animation has played through
        LottieView(Modifier.fillMaxSize(),
            url = lottieUrl,
            iterations = 1,
            clipSpec = LottieClipSpec.Progress(0.4f, 1f),
            isLoop = true,
            onFinished = {
                showing = true
                gameController.onStartQuiz()
            })

        Box(Modifier
            .fillMaxSize()
            .padding(16.dp), contentAlignment = Alignment.Center) {
            // Each transition pairs a fade with a vertical expand or shrink.
            AnimatedVisibility(
                visible = showing,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // Because it is keyed on Unit, the effect runs once each time this content enters
                // composition. That happens only after showing turns true, so the 2500 ms wait
                // begins after onStartQuiz has been called. If the content leaves composition
                // before the delay ends, the coroutine is cancelled and completeEvent is not
                // called.
                LaunchedEffect(Unit) {
                    delay(2500)
                    eventHandler.completeEvent()
                }
                Column(
                    Modifier
                        .background(Color.Black.copy(0.9f), RoundedCornerShape(32.dp))
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Icon(
                        imageVector = Icons.Rounded.Timer,
                        contentDescription = "timer",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                    Spacer(Modifier.size(16.dp))
                    // remainingTime is formatted for display through the clockTime extension.
                    Text(
                        text = gameState.remainingTime.clockTime(),
                        color = Color.White,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.ExtraLight,
                        textAlign = TextAlign.Center
                    )

                }
            }
        }
    }
}
