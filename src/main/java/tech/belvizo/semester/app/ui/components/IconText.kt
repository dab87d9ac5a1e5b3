/*
 * Bundles an icon, its label, their sizes and a click action.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

data class IconText(
	val vector: ImageVector,
	val text: String,
	val iconSize: Int = 13,
	val textSize : Int = 11,
	val onClick: () -> Unit = {}
)
