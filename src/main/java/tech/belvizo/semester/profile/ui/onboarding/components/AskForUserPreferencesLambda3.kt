/*
 * Draws a plain "Next" Text, callable only where a RowScope receiver is available.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.AskForUserPreferencesLambda3() {
    Text("Next")
}
