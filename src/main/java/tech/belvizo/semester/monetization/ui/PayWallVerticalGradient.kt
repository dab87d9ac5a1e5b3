/*
 * Builds a top-to-bottom brush that fades from fully transparent to the theme background color,
 * for use behind paywall content.
 */
package tech.belvizo.semester.monetization.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * This is a composable lambda so it can read MaterialTheme; its four stops are spaced evenly:
 * clear, 45% background, 85% background, then opaque background.
 */
internal val paywallVerticalGradient: @Composable () -> Brush = {
    val c1 = Color.Transparent
    val c0p45 = MaterialTheme.colorScheme.background.copy(alpha = 0.45f)
    val c0p85 = MaterialTheme.colorScheme.background.copy(alpha = 0.85f)
    val c2 = MaterialTheme.colorScheme.background

    Brush.verticalGradient(
        listOf(c1,
            c0p45,
            c0p85,
            c2)
    )
}
