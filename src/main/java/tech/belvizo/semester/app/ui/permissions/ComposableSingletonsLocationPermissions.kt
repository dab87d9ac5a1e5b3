/*
 * Composable content blocks for the location-permission UI, held as top-level values so each
 * lambda is created once and reused across compositions.
 */
package tech.belvizo.semester.app.ui.permissions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Empty composable content.
internal val locationLambda1: @Composable () -> Unit = {}

/**
 * The RowScope receiver means this label can only be placed in a slot that supplies a RowScope.
 */
internal val locationLambda2: @Composable RowScope.() -> Unit = {
    Text("Allow Location Access")
}

/**
 * Tint reads the current colour scheme at composition.
 */
internal val locationLambda3: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Close,
        "Dismiss",
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
