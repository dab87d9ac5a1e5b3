/*
 * Renders a fixed "Get tokens" label, callable only inside a RowScope such as button content.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.InsufficientCoinsGetTokensText() {
    Text("Get tokens")
}
