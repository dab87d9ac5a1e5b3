/*
 * Provides two receiverless composable slots: one that composes nothing, and one drawing a sample
 * feedback hint line at 13 sp and 0.6 alpha, so it reads fainter than surrounding text.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.sp

val learningGameFeedbackEventLambda1: @Composable () -> Unit = {}

// Dimmed, small hint text
val learningGameFeedbackEventLambda2: @Composable () -> Unit = {
    Text(
        text = "I would love it if when I ..... ",
        modifier = Modifier.alpha(0.6f),
        fontSize = 13.sp,
    )
}
