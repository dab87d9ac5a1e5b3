/*
 * Bundles an image, its label, Int sizes read later as dp and sp, the image's clip shape and a
 * click action.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

data class ImageText(
    val painter: Painter,
    val text: String,
    val imageSize: Int = 11,
    val textSize: Int = 11,
    val imageShape: Shape = RoundedCornerShape(0),
    val onClick: () -> Unit = { }
)
