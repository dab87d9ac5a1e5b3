package tech.belvizo.semester.profile.ui.onboarding.reveal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The pointer of a Balloon: a triangle on one side of the body, centred along that side. padding
 * leaves room for it beside the body, path is the triangle and offset is where it is drawn.
 */
class Arrow private constructor(
    private val side: Side,
    private val width: Dp = 16.dp,
    private val height: Dp = 8.dp,
) {
    private enum class Side { TOP, BOTTOM, END }

    val padding: PaddingValues = when (side) {
        Side.TOP -> PaddingValues(top = height)
        Side.BOTTOM -> PaddingValues(bottom = height)
        Side.END -> PaddingValues.Absolute(right = height)
    }

    /**
     * The triangle with its top-left at the origin, pointing away from the body.
     */
    fun path(density: Density): Path = with(density) {
        val w = width.toPx()
        val h = height.toPx()
        Path().apply {
            when (side) {
                Side.TOP -> {
                    moveTo(0f, h)
                    lineTo(w / 2, 0f)
                    lineTo(w, h)
                }
                Side.BOTTOM -> {
                    moveTo(0f, 0f)
                    lineTo(w / 2, h)
                    lineTo(w, 0f)
                }
                Side.END -> {
                    moveTo(0f, 0f)
                    lineTo(h, w / 2)
                    lineTo(0f, w)
                }
            }
            close()
        }
    }

    /**
     * Where the triangle goes on a balloon of the given size: the middle of its side, but never
     * over the rounded corners.
     */
    fun offset(density: Density, size: Size, cornerRadius: Float, layoutDirection: LayoutDirection): Offset =
        with(density) {
            val w = width.toPx()
            val h = height.toPx()
            when (side) {
                Side.TOP -> Offset(((size.width - w) / 2).coerceAtLeast(cornerRadius), 0f)
                Side.BOTTOM -> Offset(((size.width - w) / 2).coerceAtLeast(cornerRadius), size.height - h)
                Side.END -> Offset(size.width - h, ((size.height - w) / 2).coerceAtLeast(cornerRadius))
            }
        }

    companion object {
        // Above the body, pointing up.
        fun top() = Arrow(Side.TOP)

        // Below the body, pointing down.
        fun bottom() = Arrow(Side.BOTTOM)

        // To the right of the body, pointing right.
        fun end() = Arrow(Side.END)
    }
}
