/*
 * Shows a full-screen green panel after a correct answer. It plays a chime, loops an animation,
 * and after one second slides in a Next button and, when interactive, a Discussion button. The
 * remembered flag showStart is the only state, set by the timer and cleared by either button so
 * the buttons slide back out.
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
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
fun CorrectAnswerEventUi(
    soundEnabled: Boolean,
    isInteractive: Boolean,
    onDiscussion: () -> Unit,
    onNext: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Green.copy(alpha = .9f),
                shape = RectangleShape
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because remember keeps this across recompositions but not across leaving composition,
        // re-entering the screen starts hidden again and waits the full second.
        var showStart by remember { mutableStateOf(false) }

        // Whether the chime plays is left to PlayLocalSound, which receives soundEnabled as
        // canPlay.
        PlayLocalSound(
            asset = "correct_answer_chime.mp3",
            canPlay = soundEnabled,
        )

        // Reveal the action buttons after a short pause
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs once per entry into composition, so a change in
            // isInteractive does not restart the wait. Leaving before 1000 ms cancels it and
            // showStart stays false.
            delay(1000L)
            showStart = true
        }
        LottieView(
            modifier = Modifier.size(200.dp),
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Fcorrect.lottie?alt=media&token=YOUR_STORAGE_TOKEN",
            1,
            speed = 1.5f,
            isLoop = true
        )
        // The lambdas receive the content's full height, so the buttons enter from one height
        // below their place and leave by moving one height down.
        AnimatedVisibility(
            visible = showStart,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            Column {
                // After a click the effect does not run again, so the buttons stay hidden until
                // this composable is composed anew.
                Button(
                    onClick = {
                        onNext()
                        showStart = false
                    },
                    modifier = Modifier.fillMaxWidth(fraction = 1f)
                ) {
                    Text(text = "Next")
                }
                Spacer(modifier = Modifier.size(16.dp))
                // When isInteractive is false, only Next shows, and the spacer still follows it.
                if (isInteractive) {
                    OutlinedButton(
                        onClick = {
                            onDiscussion()
                            showStart = false
                        },
                        modifier = Modifier.fillMaxWidth(fraction = 1f)
                    ) {
                        Text(text = "Discussion")
                    }
                }
            }
        }
    }
}
