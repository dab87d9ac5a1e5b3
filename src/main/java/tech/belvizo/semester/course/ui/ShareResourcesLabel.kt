/*
 * Supplies the "Share Resources" text as a RowScope extension for use inside row content.
 */
package tech.belvizo.semester.course.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ShareResourcesLabel() {
    Text("Share Resources")
}
