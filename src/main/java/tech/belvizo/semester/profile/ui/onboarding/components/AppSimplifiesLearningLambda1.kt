/*
 * Draws a plain "Continue" Text; the RowScope receiver limits calls to row content blocks.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.AppSimplifiesLearningLambda1() {
    Text("Continue")
}
