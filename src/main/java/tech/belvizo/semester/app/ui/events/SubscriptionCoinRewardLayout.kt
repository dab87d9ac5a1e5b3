/*
 * Shows the token reward step of the subscription flow. It displays the coin amount and an
 * explanation, then hands the claim action to the caller through onClaim.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.CoinsDisplay
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingContentBackground

@Composable
fun SubscriptionCoinRewardLayout(onClaim: () -> Unit) {
    OnBoardingContentBackground {
        Text("Token Reward", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(16.dp))
        // The amount 400 is written here and again in the text below, so changing it means
        // updating both places.
        CoinsDisplay(400)
        Spacer(Modifier.size(16.dp))
        Text("You will receive 400 compute tokens for every month you are subscribed to semester AI", style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.size(16.dp))
        // This is an outlined button, 48dp tall with 16dp rounded corners. Its border uses the
        // onSurface color at half opacity.
        OutlinedButton(
            onClick = onClaim,
            Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(
                1.dp,
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            )
        ) {
            SubscriptionCoinRewardAcceptText()
        }
        // This trailing spacer leaves 16dp of room below the button.
        Spacer(Modifier.size(16.dp))
    }
}
