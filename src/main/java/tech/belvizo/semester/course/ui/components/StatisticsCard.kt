/*
 * Holds one statistic for display: its title, an integer count, an optional icon or painter, and a
 * mutable click callback that receives a String.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

data class StatisticsCard(
    val title: String,
    val number: Int,
    val icon: ImageVector? = null,
    val painter: Painter? = null,
    var onClick: (String) -> Unit = {},
)
