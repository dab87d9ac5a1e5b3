/*
 * Holds the close icon of the document download dialog as one composable lambda in an object, so
 * every caller reuses that single instance.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Close icon shown in the document download dialog.
object `ComposableSingletons$DocumentDownloadDialogLottieKt` {
    /**
     * The tint comes from MaterialTheme.colorScheme.background at composition time, so the icon
     * follows the active theme; contentDescription gives screen readers a label.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close Dialog",
                tint = MaterialTheme.colorScheme.background,
            )
        }
}
