package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The same "Finish Quiz" text as the corrections event's second lambda.
 */
val quizCompletionEventLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Finish Quiz")
}
