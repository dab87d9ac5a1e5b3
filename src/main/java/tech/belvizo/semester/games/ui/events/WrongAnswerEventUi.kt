/*
 * Supplies two RowScope labels, "Next Question" and "Reveal Answer", each a single Text fitting a
 * Material Button's content slot.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val wrongAnswerNextQuestionLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Next Question")
}

val revealAnswerLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Reveal Answer")
}
