/*
 * Shows a modal card with a tutor's avatar, title and description, and two equal-width buttons
 * below them to back out or go on. onDismissRequest runs both on the dialog's own dismiss gestures
 * and on the Dismiss button. onProceed runs only on Instruct me. The dialog keeps no state, so it
 * closes only when the caller stops composing it in response to these callbacks.
 */
package tech.belvizo.semester.tutors.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.getImageRequestBuilder
import androidx.compose.ui.platform.LocalContext

/**
 * The preview Tutor passes no iconUrl and so uses Tutor's own default for it. No theme wraps it,
 * so MaterialTheme values are the library defaults.
 */
@Preview()
@Composable
fun ChatCommandDetailsDialogPreview() {
    val tutor = Tutor(
        id = "1",
        title = "Website Designer",
        description = "Ask an expert to build your landing page.",
        prompt = ""
    )
    TutorDetailsDialog(
        tutor = tutor, onDismissRequest = {}, onProceed = {})

}

@Composable
fun TutorDetailsDialog(
    tutor: Tutor, onDismissRequest: () -> Unit, onProceed: () -> Unit
) {
    // Back presses and taps outside the dialog reach the caller through this lambda.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // The Dialog window draws no background itself, so this Surface supplies the card's colour
        // and rounded shape.
        Surface(
            color = MaterialTheme.colorScheme.surface,
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 32.dp),
            ) {
                // A null contentDescription marks the image as decorative. With no placeholder
                // given, the 120 dp circle stays empty until the image loads.
                AsyncImage(
                    model = LocalContext.current.getImageRequestBuilder()
                        .data(tutor.iconUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(16.dp))
                // Text styles come from the imported materialTypography object rather than
                // MaterialTheme, so they look the same with or without an enclosing theme.
                Text(
                    tutor.title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = materialTypography.titleLarge
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    tutor.description,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = materialTypography.bodyLarge
                )
                Spacer(Modifier.height(24.dp))
                // Both buttons take weight 1f, so they split the space left after the 8 dp gap. A
                // 300 dp row gives (300 − 8) / 2 = 146 dp each.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    FilledTonalButton(onClick = { onDismissRequest() }, modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Dismiss",
                        )
                    }

                    // onProceed is passed straight through and does not close the dialog. The
                    // caller must stop showing it.
                    Button(onClick = onProceed, modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Instruct me",
                        )
                    }
                }
            }
        }
    }
}
