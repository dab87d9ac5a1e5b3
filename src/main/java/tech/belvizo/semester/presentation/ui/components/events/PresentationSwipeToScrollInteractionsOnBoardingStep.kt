/*
 * Shows a dialog with a short looping animation near the bottom of the screen and a highlighted
 * hint about scrolling through presentation steps. Tapping the animation calls onDismiss. The
 * layout mirrors the document swipe step but is flipped vertically, so it points at a control
 * lower on the screen. The dialog remains visible until the caller stops composing it.
 */
package tech.belvizo.semester.presentation.ui.components.events

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun PresentationSwipeToScrollInteractionsOnBoardingStep(
    onDismiss: () -> Unit,
) {

    // The dialog itself ignores dismiss requests; only tapping the animation dismisses it
    Dialog(onDismissRequest = {}) {

        // A leading weighted spacer absorbs the free height, so everything below it is pushed
        // toward the bottom of the dialog.
        Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {

            // If this spacer were removed, the animation and hint would move up to the top of the
            // dialog.
            Spacer(modifier = Modifier.weight(1f))

            // The animation is limited to 20% of the available height so it stays a small strip
            // above the hint. It uses the same animation asset and the same Int.MAX_VALUE looping
            // as the document step.
            LottieView(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(0.2f)
                    .clickable {
                        // Tapping the animation is the only dismissal path. Back presses and taps
                        // outside the dialog do nothing.
                        onDismiss()
                    },
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Assets%2Flottie%2FSwipe%20To%20Left.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                iterations = Int.MAX_VALUE,
            )

            // Padding comes after the background, so the primaryContainer colour with its medium
            // shape surrounds the text with a 16 dp margin.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primaryContainer, shapes.medium)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "You can also scroll through the presentation steps",
                    style = materialTypography.titleLarge,
                )
            }

            // A fixed 32 dp gap keeps the hint box away from the bottom edge, instead of letting
            // it sit flush against it.
            Spacer(modifier = Modifier.height(32.dp))

        }
    }
}
