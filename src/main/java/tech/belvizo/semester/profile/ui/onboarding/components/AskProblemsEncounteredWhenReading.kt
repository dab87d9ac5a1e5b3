/*
 * Asks what the user struggles with most when reading and logs the answer to analytics before
 * moving on. A fixed list of labels becomes a stack of full-width outlined buttons. The choice is
 * only sent as an analytics event and is not written into the view model state. Any button then
 * calls `onNext`.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

/**
 * These labels are shown as written and also form the analytics event names, so editing one
 * changes the event that gets logged.
 */
val problemsEncounteredWhenReading = listOf(
    "Understanding content",
    "Time Constraints",
    "Testing my knowledge",
    "Scarcity of Reading material",
    "Creating Summaries",
    "support to read",
    "Discussing content"

)

@Composable
fun AskProblemsEncounteredWhenReading(vm: NewUserOnBoardingViewModel) {


    Column(
        modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .systemBarsPadding(),

        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Spacer(Modifier.size(56.dp))
        // The context is read here, in composable scope, because the `onClick` lambdas below are
        // not composable and cannot read `LocalContext` themselves.
        val context = LocalContext.current


        Spacer(Modifier.size(8.dp))
        Text(
            text = "What do you struggle with most when reading?",
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(Modifier.size(20.dp))

        for (problem in problemsEncounteredWhenReading) {
            // The event name is the label with spaces turned into underscores and the case left as
            // is. For example, "Time Constraints" becomes "common_problem_Time_Constraints" and
            // "support to read" becomes "common_problem_support_to_read".
            OutlinedButton(
                onClick = {
                    AnalyticsEvent(
                        context,
                        "common_problem_${problem.replace(" ", "_")}"
                    )
                    vm.onNext()
                },
                shape = shapes.small,

                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                border = BorderStroke(0.5.dp, Color.Gray.copy(alpha = 0.5f))

            ) {
                Text(problem, style = MaterialTheme.typography.bodyMedium)
                // Inside the button's row, this weighted spacer takes up the leftover width, which
                // pushes the label to the start instead of centring it.
                Spacer(Modifier.weight(1f))
            }

            // Seven 48dp buttons with 12dp gaps give a fixed-height stack. The parent column
            // centres it vertically and does not scroll.
            Spacer(Modifier.size(12.dp))
        }

        Spacer(Modifier.size(16.dp))

    }

}
