/*
 * Renders a fixed "Accept compute tokens" label in the theme's bodyMedium style, callable only
 * inside a RowScope such as button content.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.SubscriptionCoinRewardAcceptText() {
    val typography = MaterialTheme.typography
    Text(
        text = "Accept compute tokens",
        style = typography.bodyMedium
    )
}
