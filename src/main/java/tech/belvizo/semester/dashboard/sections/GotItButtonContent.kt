/*
 * Fills a button row with the plain text Got it, in the default text style.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.GotItButtonContent() {
    Text("Got it")
}
