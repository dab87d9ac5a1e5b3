/*
 * Draws the fixed "Career Field" label as Text with default styling.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun AskForProfessionLambda1() {
    Text("Career Field")
}
