package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import io.sanghun.compose.video.RepeatMode
import io.sanghun.compose.video.VideoPlayer
import io.sanghun.compose.video.uri.VideoPlayerMediaItem

import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.shapes

// Annotating the function as a composable for UI in Jetpack Compose.
@Composable
// Defining the composable function for the dialog.
fun CheckDocumentShareProgressInNotificationAreaDialog(
    // Parameter for dismiss action.
    onDismiss: () -> Unit,
) {
    // Creating a dialog with a dismiss action.
    Dialog(onDismissRequest = onDismiss) {
        // Creating a box to contain the composable content.
        Box(
            // Applying modifiers to the box.
            modifier = Modifier
                // Applying a background to the box.
                .background(MaterialTheme.colorScheme.secondaryContainer, RectangleShape)
                // Limiting the height of the box.
                .heightIn(max = 350.dp)
                // Wrapping the box around its content.
                .wrapContentSize(),
        ) {
            // Playing the notification area highlight video once.
            VideoPlayer(
                // Applying a border to the video.
                Modifier.border(
                    // Defining the border thickness.
                    1.dp,
                    // Defining the border color.
                    MaterialTheme.colorScheme.secondaryContainer,
                    // Defining the border shape.
                    shapes.large
                ),
                // Providing the raw resource of the video.
                listOf(VideoPlayerMediaItem.RawResourceMediaItem(R.raw.notification_area_video_highlight)),
                autoPlay = true, usePlayerController = false, repeatMode = RepeatMode.ONE,
            )
            // A centered column aligned to the bottom of the box
            CenteredColumn(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp), content = {
                // Adding a spacer with 16.dp size for spacing.
                Spacer(
                    // Applying modifiers to the spacer.
                    modifier = Modifier.size(16.dp)
                )
                // Text composable for displaying information.
                Text(
                    // The text content to be displayed.
                    text = "Sharing will happen in background. You can check the notification center to see if your document is shared",
                    // The text color.
                    color = Color.White,
                    // The font size for the text set to 16.
                    fontSize = 16.sp,
                    // Centering the text.
                    textAlign = TextAlign.Center
                )
                // Adding a spacer to separate content with 16.dp size.
                Spacer(
                    // Applying modifiers to the spacer.
                    modifier = Modifier.size(16.dp)
                )
                // Button composable that dismisses the dialog.
                Button(
                    // Filling the available width with the button.
                    modifier = Modifier.fillMaxWidth(),
                    // Specifies the function to be executed when the button is clicked.
                    onClick = onDismiss,
                    // Content of the button.
                    content = { Text(text = "Okay") }
                )
                // Adding a spacer to separate content with 16.dp size.
                Spacer(
                    // Applying modifiers to the spacer.
                    modifier = Modifier.size(16.dp)
                )
            })
        }

    }
}
