/*
 * Holds one actionable entry: icon, title, nested child entries, availability flag and
 * self-receiving click callback.
 */
package tech.belvizo.semester.profile.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class ActionItem(
    val vector: ImageVector,
    val title: String,
    val subItems: List<ActionItem>,
    val available: Boolean = false,
    val onClick: (ActionItem) -> Unit = { },
)
