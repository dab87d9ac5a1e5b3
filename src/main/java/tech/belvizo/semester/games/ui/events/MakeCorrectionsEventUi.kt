/*
 * Supplies two RowScope labels, "Review" and "Finish Quiz", each a single Text fitting a Material
 * Button's content slot.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val makeCorrectionsEventLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Review")
}

val makeCorrectionsEventLambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Finish Quiz")
}
