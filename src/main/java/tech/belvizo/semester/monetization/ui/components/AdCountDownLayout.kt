/*
 * Shows a countdown card to users who are not subscribed, warning them that an ad is about to
 * play. One saveable millisecond counter drives both a coroutine that ticks it down and the label
 * on a disabled button that reads it. When the counter reaches zero or below, the coroutine runs
 * the caller's completion callback, or queues VideoAdEvent on AppEventHandler if no callback was
 * given, and then calls onDismiss. The subscribe button instead calls
 * AppEventHandler.completeEvent and then queues SubscriptionUiEvent.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.LoadingAdIcon
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.SubscriptionUiEvent
import tech.belvizo.semester.app.ui.VideoAdEvent
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.llm.SemesterAI

@Composable
fun AdCountDownLayout(
    modifier: Modifier = Modifier,
    countDownMillis: Int = 3500,
    isVisible: Boolean = true,
    onCountDownComplete: (() -> Unit)? = null,
    onDismiss: () -> Unit = {}
) {
    // Both conditions are checked on each recomposition. If either turns false before the loop
    // ends, the card leaves composition and the LaunchedEffect is cancelled, so neither the
    // completion path nor onDismiss runs.
    if (isVisible && SemesterAI.user.isNotSubscribed()) {
        val shape = shapes.medium

        // The counter is saved across recreation, so a restarted LaunchedEffect resumes from the
        // remaining time instead of countDownMillis. A later change to countDownMillis does not
        // reset it. A zero or negative start value skips the loop and completes at once.
        var finalCountDown by rememberSaveable { mutableIntStateOf(countDownMillis) }

        // Counts down in one-second steps, then hands over to the ad (or the caller) and dismisses.
        LaunchedEffect(Unit) {
            // The loop stops only once the counter is at or below zero, so a value that is not a
            // multiple of 1000 overshoots. For example, 3500 becomes 2500, 1500, 500 and then
            // -500, which takes four full seconds.
            while (finalCountDown > 0) {
                delay(1000)
                finalCountDown -= 1000
            }
            if (onCountDownComplete != null) {
                onCountDownComplete()
            } else {
                AppEventHandler.addEvent(VideoAdEvent)
            }
            // Runs after either completion path.
            onDismiss()
        }

        Box(
            modifier = modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    shape = shape
                )
                .background(
                    color = MaterialTheme.colorScheme.tertiaryContainer,
                    shape = shape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IconTextRow(
                    text = IconText(LoadingAdIcon, "LoadingAd"),
                )

                Spacer(modifier = Modifier.size(8.dp))

                MarkdownText(markdown = "By showing ads **Semester AI remains Free** and accessible for everyone. You can remove ads by subscribing and enjoying advanced features")

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Clicking does not stop the countdown; it keeps running unless the card
                    // leaves composition.
                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            AppEventHandler.completeEvent()
                            AppEventHandler.addEvent(SubscriptionUiEvent)
                        }
                    ) {
                        ComposableSingletons.AdCountDownLayout.subscribeButtonContent(this)
                    }
                    Spacer(Modifier.size(8.dp))
                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = {

                        },
                        enabled = false
                    ) {
                        // Integer division truncates toward zero, so 3500 shows 3s, and both 500
                        // and -500 show 0s.
                        Text("Ad in ${finalCountDown.div(1000)}s...")
                    }
                }

            }
        }
    }
}
