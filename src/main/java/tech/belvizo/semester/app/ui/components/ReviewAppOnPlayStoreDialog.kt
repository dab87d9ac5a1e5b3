/*
 * Two Compose cards ask the user to rate the app, and neither keeps any state or closes itself.
 * RequestRatingDialog shows an animation, a centered prompt and an accept or decline choice.
 * ReviewAppOnPlayStoreDialog asks whether the user enjoys the app, then offers feedback or rating,
 * with a close icon in its header. Every tap goes straight to a callback from the caller, which
 * decides what happens next and whether the card stays on screen.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.SemesterTheme

/**
 * Renders the feedback-or-rate card inside the app theme with callbacks that do nothing, so it can
 * be shown without any host screen.
 */
@Composable
private fun RRDP() {
    SemesterTheme {
        ReviewAppOnPlayStoreDialog(onRequestRating = {}, onFeedback = {}, onDismiss = {})
    }
}

/**
 * The animated rating prompt: the full-width button passes its tap to onAccept, and the text
 * button below it passes its tap to onDismiss.
 */
@Composable
fun RequestRatingDialog(
    modifier: Modifier = Modifier, onAccept: () -> Unit, onDismiss: () -> Unit
) {
    ElevatedCard(onClick = {}) {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The animation spans the full width at a fixed 100dp height, above the centered
            // prompt text.
            LottieView(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth(),
                LottieCompositionSpec.RawRes(R.raw.five_star_rating),
                3
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Please rate the app on Google Play Store",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = onAccept, modifier = Modifier.fillMaxWidth()
            ) { Text("Yes, rate on app store") }
            TextButton(onClick = onDismiss) { Text("No, thanks") }
        }
    }
}

@Composable
fun ReviewAppOnPlayStoreDialog(
    modifier: Modifier = Modifier, onRequestRating: () -> Unit, onFeedback: () -> Unit, onDismiss: () -> Unit
) {
    ElevatedCard(onClick = {}) {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Are you enjoying Semester AI?",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // Quarter opacity keeps the close control visible but less prominent than the
                // title; a tap on it calls only onDismiss.
                IconButton(
                    onClick = { onDismiss() }, modifier = Modifier.alpha(0.25f)
                ) { Icon(Icons.Default.Close, contentDescription = null) }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split the row width evenly between the Feedback and Rate us
                // buttons, with the 32dp divider between them.
                TextButton(
                    onClick = { onFeedback() }, modifier = Modifier.weight(1f)
                ) { Text("Feedback") }
                VerticalDivider(Modifier.height(32.dp))
                TextButton(onClick = { onRequestRating() }, modifier = Modifier.weight(1f)) { Text("Rate us") }
            }
        }
    }
}
