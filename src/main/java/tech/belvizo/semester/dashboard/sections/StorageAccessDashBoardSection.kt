/*
 * A card that asks for access to the device's PDF files. It slides in and out according to the
 * show flag. The card keeps no state of its own: whether it is visible and what each button does
 * both belong to the caller.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Asks for access to the PDFs on the device. Both buttons leave the decision to the caller: onAllow
 * for the way to grant access, onDeny to put the prompt away.
 */
@Composable
fun AllStorageAccessPromptLayout(
    show: Boolean,
    onDeny: () -> Unit,
    onAllow: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card animates in when show becomes true and animates out when it becomes false. After
    // the exit animation, nothing is drawn.
    AnimatedVisibility(visible = show) {
        ElevatedCard(modifier = modifier.padding(16.dp).fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Read the PDFs on your device", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Allow access to your files to see and open the PDF documents on this device.",
                    modifier = Modifier.padding(vertical = 8.dp)
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Pressing this button does not hide the card. onDeny has to set show to false
                    // before the card animates away.
                    TextButton(onClick = onDeny) { GotItButtonContent() }
                    // Pressing Allow does not change show either, so the card stays up until the
                    // caller hides it.
                    Button(onClick = onAllow) { AllowButtonContent() }
                }
            }
        }
    }
}
