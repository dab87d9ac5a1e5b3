/*
 * Draws an "Accept Tokens" label in the current theme's bodyMedium style; the RowScope receiver
 * limits calls to row content blocks.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.NewUserCoinRewardLambda1() {
    Text("Accept Tokens", style = MaterialTheme.typography.bodyMedium)
}
