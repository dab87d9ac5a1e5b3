/*
 * Groups the colors for drawing a linear graph into one value.
 */
package graph

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Axis text colors are ARGB Ints produced with toArgb, unlike the other Compose Color fields, and
 * fillGradient defaults to null.
 */
data class LinearGraphColors(
    val backgroundColor: Color = Color.Transparent,
    val lineColor: Color = GraphColorPalette.lightGray,
    val pointColor: Color = GraphColorPalette.lightGray,
    val clickHighlightColor: Color = GraphColorPalette.textColor,
    val crossHairColor: Color = Color.Unspecified,
    val xAxisTextColor: Int = Color.Gray.toArgb(),
    val yAxisTextColor: Int = Color.Gray.toArgb(),
    val fillGradient: Brush? = null
)
