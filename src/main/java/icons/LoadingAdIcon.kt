/*
 * Builds the loading-ad vector icon on the first read of LoadingAdIcon and caches it in a
 * file-private field, so later reads return the same ImageVector.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of LoadingAdIcon, whose also block stores the built icon here.
 */
private var loadingAdIcon: ImageVector? = null

/**
 * A play button in a rounded screen, shown while an ad is about to load.
 */
val LoadingAdIcon: ImageVector
    get() = loadingAdIcon ?: ImageVector.Builder(
        name = "LoadingAdIcon",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // The screen outline is an 18 by 14 rectangle in the 24-unit viewport, stroked 2 units
        // wide with no fill.
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f) {
            moveTo(3f, 5f)
            lineTo(21f, 5f)
            lineTo(21f, 19f)
            lineTo(3f, 19f)
            close()
        }
        // The filled play triangle has its tip at (15, 12), on the outline's vertical centre
        // between 5 and 19.
        path(fill = SolidColor(Color.Black)) {
            moveTo(10f, 9f)
            lineTo(15f, 12f)
            lineTo(10f, 15f)
            close()
        }
    }.build().also { loadingAdIcon = it }
