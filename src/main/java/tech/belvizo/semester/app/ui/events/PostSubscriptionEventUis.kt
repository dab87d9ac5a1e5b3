/*
 * Hosts the post-subscription event flow. uiFlow fixes the order of its screens, and
 * PostSubscriptionEventUis wraps the flow's content in a dialog. PostSubscriptionEventFlowEnd
 * draws the final confirmation screen, which plays a sound, shows a tick animation and passes
 * control on through onNext.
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
import androidx.compose.ui.window.Dialog
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.PlayLocalSound
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingContentBackground

/**
 * Holds all five PostSubscriptionUi values in their declaration order. It is visible only within
 * this module.
 */
internal val uiFlow = listOf(
    PostSubscriptionUi.SUBSCRIBED,
    PostSubscriptionUi.BENEFITS_SHOWCASE,
    PostSubscriptionUi.NO_ADS,
    PostSubscriptionUi.CLAIM_FREE_COINS,
    PostSubscriptionUi.ENJOY_SEMESTER_AI_PREMIUM
)

@Composable
fun PostSubscriptionEventUis() {
    // The dialog is composed unconditionally and its dismiss callback is empty, so a back press or
    // outside tap leaves it on screen.
    Dialog(onDismissRequest = {
    }) {
        PostSubscriptionEventContent()
    }
}


@Composable
fun PostSubscriptionEventFlowEnd(onNext: () -> Unit) {
    OnBoardingContentBackground {
        // The chime is named by a local file name, while the tick animation comes from a bundled
        // raw resource.
        PlayLocalSound("correct_answer_chime.mp3")
        LottieView(
            Modifier
                .size(100.dp),
            R.raw.tick,
            1,
        )
        Spacer(Modifier.size(16.dp))
        Text("You have received your reward", style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.size(24.dp))
        Button(onNext, Modifier.fillMaxWidth()) { PostSubscriptionFinishText() }
    }
}
