/*
 * Shows the no-ads step of the subscription event. It lays out a centered title, an animation and
 * a full-width button, and hands control back to the caller through onNext.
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
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingContentBackground

@Composable
fun NoMoreAdsEventUi(onNext: () -> Unit) {
    OnBoardingContentBackground {
        Text("Enjoy Uninterrupted Learning", style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.size(16.dp))
        // This animation's source is a remote storage URL, unlike the completion screen, which
        // uses a bundled raw resource.
        LottieView(
            Modifier
                .size(150.dp),
            "https://firebasestorage.googleapis.com/v0/b/APP_BUCKET_PLACEHOLDER/o/Assets%2Fno_ads.lottie?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER",
            1
        )
        Spacer(Modifier.size(32.dp))
        // The button does nothing itself, so moving past this step is left entirely to onNext.
        Button(onClick = onNext, Modifier.fillMaxWidth()) {
            NoMoreAdsNextText()
        }
    }

}
