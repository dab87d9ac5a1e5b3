/*
 * Shows a full-screen, nearly opaque black overlay after a wrong answer, with an optional gong
 * sound and a Lottie animation. A panel of buttons slides in one second later. The nextButton flag
 * picks one of two buttons: a next-question button that calls onNext and hides the panel, or a
 * reveal-answer button that calls onRequestExplanation.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.PlayLocalSound

@Composable
fun WrongAnswerEventUi(
    playSound: Boolean,
    nextButton: Boolean,
    onRequestExplanation: () -> Unit,
    onNext: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f), RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Starts false, so the buttons are hidden at first. The effect is keyed on Unit, so it
        // runs once while this stays in composition. A recomposition, such as a change of
        // nextButton, does not restart the one-second wait.
        var showStart by remember { mutableStateOf(false) }
        PlayLocalSound("wrong_answer_gong.mp3", playSound)
        // Reveal the buttons one second after the event appears
        LaunchedEffect(Unit) {
            delay(1000)
            showStart = true
        }
        LottieView(
            modifier = Modifier.size(132.dp),
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Assets%2Fwrong_red_x.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            iterations = 2,
            isLoop = true
        )

        Spacer(modifier = Modifier.size(32.dp))
        // The offsets equal the panel's full height, so it slides up from just below its place and
        // leaves the same way.
        AnimatedVisibility(
            visible = showStart,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            Column {
                if (nextButton) {
                    // onNext runs first, and then the panel slides out. The effect does not run
                    // again, so the panel stays hidden until this composable leaves and re-enters
                    // composition.
                    Button(onClick = {
                        onNext()
                        showStart = false
                    }, modifier = Modifier.fillMaxWidth(), content = wrongAnswerNextQuestionLabel)
                }
                // This gap is kept in either case, so 16dp of space sits beside whichever button
                // is shown.
                Spacer(modifier = Modifier.size(16.dp))
                // Unlike the next button, this one leaves showStart unchanged, so it stays visible
                // after a click.
                if (!nextButton) {
                    Button(onRequestExplanation, Modifier.fillMaxWidth(), content = revealAnswerLabel)
                }
            }
        }
    }
}
