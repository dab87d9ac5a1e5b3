/*
 * Fills a button row with the word Allow, set in the theme's medium title style.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.AllowButtonContent() {
    val titleStyle = MaterialTheme.typography.titleMedium
    Text("Allow", style = titleStyle)
}
