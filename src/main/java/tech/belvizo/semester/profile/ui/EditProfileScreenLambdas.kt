/*
 * Defines ready-made Compose content slots as top-level values: a back-arrow icon, an empty slot,
 * and text labels for delete and update buttons.
 */
package tech.belvizo.semester.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Icon with an empty content description
internal val editProfileLambda1: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
}

/**
 * Draws nothing, for a slot that must take a composable but should show no content.
 */
internal val editProfileLambda2: @Composable () -> Unit = {}

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, which lay their content
 * out in a row.
 */
internal val editProfileLambda3: @Composable RowScope.() -> Unit = {
    Text(text = "Delete Account")
}

internal val editProfileLambda4: @Composable RowScope.() -> Unit = {
    Text(text = "Update")
}
