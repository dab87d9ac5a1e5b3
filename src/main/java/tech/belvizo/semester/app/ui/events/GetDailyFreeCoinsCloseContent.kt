/*
 * Draws a close icon tinted with the theme's primary color, with "Close" as its content
 * description for accessibility services.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun GetDailyFreeCoinsCloseContent() {
    val closeIcon = Icons.Default.Close
    // Read during composition, so the tint follows any change of theme.
    val colorScheme = MaterialTheme.colorScheme
    Icon(
        closeIcon,
        "Close",
        tint = colorScheme.primary
    )
}
