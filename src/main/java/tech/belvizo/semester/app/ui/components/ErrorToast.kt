/*
 * Shows an error message in a full-width row with an error-coloured border and a translucent error
 * tint, followed by a button that calls onRestart when pressed.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ErrorToast(
    text: String,
    modifier: Modifier = Modifier,
    onRestart: () -> Unit,
) {
    // Modifier order matters here. The border and tint cover the whole 56dp row, and the padding
    // applied after them insets only the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.error.copy(alpha = 0.3f))
            .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text all the width left after the spacer and button, so a long
        // message shrinks rather than pushing the button out of the row.
        Text(
            modifier = Modifier
                .weight(1f),
            text = text
        )
        Spacer(Modifier.width(16.dp))
        Button(onClick = onRestart) {

        }
    }
}
