/*
 * Supplies the fixed "Cancel" text as a RowScope extension, so it needs a row receiver.
 */
package tech.belvizo.semester.course.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelLabel() {
    Text("Cancel")
}
