/*
 * Builds a composable brush that fades horizontally from the theme background at 45% opacity to
 * fully transparent; it is a composable lambda because it reads MaterialTheme colours.
 */
package tech.belvizo.semester.monetization.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme

val paywallHorizontalGradient: @Composable () -> Brush = {
    Brush.horizontalGradient(
        listOf(
            MaterialTheme.colorScheme.background.copy(alpha = 0.45f),
            Color.Transparent
        ),
        startX = 0f
    )
}
