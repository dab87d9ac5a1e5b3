/*
 * Prompts the user to make this app the default PDF reader through two Compose dialogs.
 * SetSemesterAsDefaultPdfReader is the entry point: it checks whether the app already handles
 * PDFs, then drives DefaultAppPromptDialog and, after a refusal, MissedOpportunityDialog through
 * two remembered flags. The positive button in either dialog opens the system default-app chooser
 * for the given uri. Every path through the two dialogs ends by calling onComplete once, and the
 * preview functions render each dialog with no-op callbacks.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import io.sanghun.compose.video.RepeatMode
import io.sanghun.compose.video.VideoPlayer
import io.sanghun.compose.video.uri.VideoPlayerMediaItem
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.pdf_reader.isDefaultPdfReader
import tech.belvizo.semester.pdf_reader.showDefaultPdfAppChooser

/**
 * Shows a custom dialog with a looping tutorial video and No/Yes buttons. Dismissing it with the
 * back button or a tap outside counts as a rejection, because onDismissRequest is wired to
 * onReject.
 */
@Composable
fun DefaultAppPromptDialog(
    onAccept: () -> Unit,
    onReject: () -> Unit
) {
    Dialog(
        onDismissRequest = onReject
    ) {
        val showDialog = remember { mutableStateOf(true) }

        LaunchedEffect(Unit) {
            showDialog.value = true
        }

        // The width is capped at 450dp on wide screens, while wrapContentHeight lets the title,
        // video and buttons decide the height.
        Column(
            modifier = Modifier
                .background(Color(33, 33, 35, 255), Shapes.large)
                .widthIn(max = 450.dp)
                .wrapContentHeight()
        ) {
            CenteredColumn(Modifier.padding(16.dp)) {
                Text(
                    text = "Make Semester Your Default PDF Reader",
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )

                // RepeatMode.ONE replays the single raw-resource clip for as long as the dialog is
                // open, and autoPlay starts it without any on-screen controls.
                VideoPlayer(
                    modifier = Modifier.clip(Shapes.large),
                    mediaItems = listOf(
                        VideoPlayerMediaItem.RawResourceMediaItem(R.raw.set_as_default_video)
                    ),
                    autoPlay = true,
                    usePlayerController = false,
                    repeatMode = RepeatMode.ONE
                )

                Spacer(Modifier.size(32.dp))

                Row {
                    // Giving both buttons weight(1f) splits the row's remaining width equally on
                    // either side of the 8dp spacer.
                    OutlinedButton(
                        onClick = onReject,
                        modifier = Modifier.weight(1f),
                        content = {
                            Text(
                                text = "No",
                            )
                        }
                    )

                    Spacer(Modifier.size(8.dp))

                    Button(
                        onClick = onAccept,
                        modifier = Modifier.weight(1f),
                        content = {
                            Text(
                                text = "Yes"
                            )
                        }
                    )
                }

                Spacer(Modifier.size(16.dp))
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun DefaultAppPromptDialogPreview() {
    DefaultAppPromptDialog(
        onAccept = { },
        onReject = { }
    )
}

/**
 * Shown after a refusal. The empty onDismissRequest ignores back presses and outside taps, so the
 * user has to press Try Again or Dismiss to leave it.
 */
@Composable
fun MissedOpportunityDialog(
    onTryAgain: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { },
        title = {
            Text("MISSED OPPORTUNITY!")
        },
        text = {
            Text("You will not be asked again.")
        },
        confirmButton = {
            Button(
                onClick = onTryAgain,
                content = {
                    Text(
                        text = "Try Again"
                    )
                }
            )
        },
        dismissButton = {
            OutlinedButton(
                onClick = onDismiss,
                content = {
                    Text(
                        text = "Dismiss"
                    )
                }
            )
        },
    )
}

@Preview(
    showBackground = true
)
@Composable
private fun MissedOpportunityDialogPreview() {
    MissedOpportunityDialog(
        onTryAgain = { },
        onDismiss = { }
    )
}

/**
 * If the app is already the default PDF reader, this composes nothing and returns early, so
 * onComplete is not called in that case.
 */
@Composable
fun SetSemesterAsDefaultPdfReader(
    uri: Uri,
    onComplete: () -> Unit = { }
) {
    val context = LocalContext.current

    // Don't show the dialog if app is already a default PDF reader
    if (context.isDefaultPdfReader()) return

    // remember keeps both flags across recompositions, so the prompt does not reappear after the
    // user has answered. Tracing the callbacks shows the flags are never both true: they start as
    // true/false, Accept sets both false, Reject swaps them, and either failure button clears the
    // second one.
    var showDialog by remember { mutableStateOf(true) }
    var showFailureDialog by remember { mutableStateOf(false) }

    if (showDialog) {
        // On Accept, the chooser is launched before onComplete, so the caller regains control
        // while the system chooser is still on screen.
        DefaultAppPromptDialog(
            onAccept = {
                showDialog = false
                context.showDefaultPdfAppChooser(uri)
                onComplete()
            },
            onReject = {
                showDialog = false
                showFailureDialog = true
            }
        )
    }

    if (showFailureDialog) {
        // Both buttons leave both flags false, so nothing is shown afterwards. Try Again opens the
        // same chooser as Accept, and Dismiss only reports completion.
        MissedOpportunityDialog(
            onDismiss = {
                showFailureDialog = false
                onComplete()
            },
            onTryAgain = {
                showFailureDialog = false
                context.showDefaultPdfAppChooser(uri)
                onComplete()
            }
        )
    }
}
