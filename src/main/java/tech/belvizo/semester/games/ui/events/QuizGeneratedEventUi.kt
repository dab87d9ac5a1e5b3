/*
 * Supplies a RowScope composable label reading "Start Game", matching a Material Button's content
 * type.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val quizGeneratedEventLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Start Game")
}
