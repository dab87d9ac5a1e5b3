/*
 * Supplies two RowScope labels, "Next Question" and "Start a Discussion", each a single Text
 * fitting a Material Button's content slot.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val correctAnswerEventLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Next Question")
}

val correctAnswerEventLambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Start a Discussion")
}
