/*
 * Defines four reusable composables: two plain text labels for row slots, a red invalid-input
 * message for an animated-visibility slot, and one empty composable.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text("Rename")
}

internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text("Go To Page")
}

internal val `lambda-3`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text("The Input is invalid", color = Color.Red)
}

/**
 * Draws nothing, so it fits any slot that needs a composable but should stay blank.
 */
internal val `lambda-4`: @Composable () -> Unit = {}
