/*
 * Lays out one full-width row with a title, an optional delete icon button and an always-present
 * close icon button. The title takes all the width the buttons leave.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Top row of a chat bottom sheet: the session title, a delete button while deleteButtonState is
 * true, and a close button that calls onDone.
 */
@Composable
fun ChatBottomSheetToolBar(
    title: String,
    deleteButtonState: Boolean,
    onDone: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the remaining width, so the buttons stay at the end. A long
        // title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // When the flag is false the button is left out entirely rather than disabled, so the
        // title gets its width.
        if (deleteButtonState) {
            IconButton(onClick = onDelete) {
                Icon(
                    Icons.Filled.Delete,
                    "Delete Icon",
                    Modifier.size(20.dp),
                    MaterialTheme.colorScheme.onSurface,
                )
            }
        }
        // This button is always composed, so the sheet can be closed whether or not delete is
        // offered.
        IconButton(onClick = onDone) {
            Icon(
                Icons.Filled.Close,
                "Close Icon",
                Modifier.size(20.dp),
                MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
