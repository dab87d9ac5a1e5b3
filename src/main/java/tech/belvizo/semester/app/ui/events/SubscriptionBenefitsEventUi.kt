/*
 * Shows the subscription benefits step. A centered title sits above a checklist built from
 * Constants.PREMIUM_FEATURES, and a full-width button passes control to onNext.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingContentBackground
import tech.belvizo.semester.utils.Constants

@Composable
fun SubscriptionBenefitsEventUi(onNext: () -> Unit) {
    OnBoardingContentBackground {
        Text("Enjoy Unlimited access to Everything", style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.size(16.dp))
        // The checklist column aligns its rows to the start edge, while the title above stays
        // centered.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each entry in PREMIUM_FEATURES becomes one row with a check icon. If the list is
            // empty, no rows appear, and only the title and button remain.
            Constants.PREMIUM_FEATURES.forEach {
                IconTextRow(text = IconText(Icons.Filled.CheckCircleOutline, it, 14, 14))
            }
        }
         Spacer(Modifier.size(24.dp))
        // Moving on is delegated entirely to onNext, and the button keeps no state.
        Button(onClick = onNext, Modifier.fillMaxWidth()) {
            SubscriptionBenefitsNextText()
        }

    }

}
