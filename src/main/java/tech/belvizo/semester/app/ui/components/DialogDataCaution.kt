/*
 * Builds two Material 3 alert dialogs: one with a single full-width confirm button, and one that
 * asks the user to accept or reject. In both, the dismiss request reuses a button callback, so
 * leaving the dialog counts as an answer.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AllowAiVerdictDialog(
    onConfirm:() -> Unit
) = AlertDialog(
    onDismissRequest = onConfirm,
    confirmButton = {
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("")
        }
    },
    title = { Text("") },
    text = { Text("") }
)

@Composable
fun DataCautionDialog(
    positiveText: String,
    negativeText: String,
    onConfirm: () -> Unit,
    onReject: () -> Unit
) = AlertDialog(
    onDismissRequest = onReject,
    confirmButton = { Button(onConfirm){ Text(positiveText) } },
    dismissButton = { Button(onReject){ Text(negativeText) } },
    title = { Text("") },
    text = { Text("") }
)
