/*
 * Fixed Color constants that LinearGraphColors uses as its default line, point and click highlight
 * colors.
 */
package graph

import androidx.compose.ui.graphics.Color

object GraphColorPalette {
    val lightGray: Color = Color(0xFF9C27B0)
    val darkGray = Color(0xFF239728)
    val black: Color = Color(0x549C27B0)
    val white: Color = Color(0xFFFFFF)
    val accentColor = Color(0x54388E3C)
    val systemGray3: Color = Color(0x43B3B3B3)
    val textColor = Color(0x749C27B0)
    val dividerColor = Color(0x75388E3C)
}
