/*
 * Shows a dialog with a looping animation in the upper part of the screen and a highlighted hint
 * below it about swiping left through document pages. Tapping the animation reports dismissal
 * through onDismiss. This composable has no state of its own, so the dialog stays on screen for as
 * long as the caller keeps calling this composable.
 */
package tech.belvizo.semester.presentation.ui.components.events

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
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
fun PresentationSwipeToScrollDocumentOnBoardingStep(
    onDismiss: () -> Unit,
) {

    // The dialog itself ignores dismiss requests; only tapping the animation dismisses it
    Dialog(onDismissRequest = {}) {

        // The trailing weighted spacer takes up the leftover height, so the animation and hint are
        // pushed to the top of the dialog.
        Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {

            // The animation fills the full width and 60% of the available height. Its
            // Int.MAX_VALUE iterations request keeps it repeating while the user reads the hint.
            LottieView(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(0.6f)
                    .clickable {
                        // This is the only way out of the dialog. Hiding the dialog is left to the
                        // caller.
                        onDismiss()
                    },
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Assets%2Flottie%2FSwipe%20To%20Left.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                iterations = Int.MAX_VALUE,
            )

            // The background is applied before the padding, so the shaped colour extends under the
            // 16 dp inset around the text.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primaryContainer, shapes.medium)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "You can swipe to the left to scroll through the document pages",
                    style = materialTypography.titleLarge,
                )
            }

            // Without this weighted spacer, the column would wrap its content instead of pinning
            // the content to the top.
            Spacer(modifier = Modifier.weight(1f))

        }
    }
}
