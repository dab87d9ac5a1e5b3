/*
 * Supplies a RowScope composable label reading "Continue", matching the content type of a Material
 * Button.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val answerExplanationEventLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Continue")
}
