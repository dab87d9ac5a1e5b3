package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val wrongAnswerEventLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Next Question")
}

/**
 * "Reveal Answer" is the only label here that differs from the correct-answer event's.
 */
val wrongAnswerEventLambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Reveal Answer")
}
