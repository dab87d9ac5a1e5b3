/*
 * Shows the success screen after a premium subscription, inside the onboarding background. On
 * first composition it plays a local chime, shows a tick animation and a centred message, then a
 * full-width Done button. Spacers of 16 dp and 24 dp separate the tick from the message and the
 * message from the button.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.PlayLocalSound
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingContentBackground

@Composable
fun SubscriptionSuccessfulEventUi(onNext: () -> Unit) {
    OnBoardingContentBackground {
        PlayLocalSound("correct_answer_chime.mp3")
        LottieView(Modifier.size(100.dp), R.raw.tick, 1)
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = "You have successfully subscribed to Semester AI Premium",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.size(24.dp))
        // The screen navigates nowhere itself: tapping Done only calls onNext, and the caller
        // decides what happens next.
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Done")
        }
    }
}
