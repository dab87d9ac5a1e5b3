/*
 * Draws the label "Explore " whose trailing space is part of the rendered text, inside a row.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.SemesterAIHasGotYouUiLambda1() {
    Text("Explore ")
}
