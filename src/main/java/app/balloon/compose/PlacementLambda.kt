/*
 * Sizes the balloon to its laid-out content. It reads the packed size from the coordinates and
 * narrows the width so that the width plus the builder's padding fits within maxWidth. It then
 * writes that size to the card's first child and to the holder. Finally it publishes the window
 * position and size through balloonLayoutInfo.
 */
package app.balloon.compose

import N5.T_2
import K9.j_2
import android.view.ViewGroup
import q1.u_2

internal class PlacementLambda(
    private val builder: j_2.a_2,
    private val maxWidth: Int,
    private val state: BalloonHolder,
) : Function1<u_2, Unit> {
    override fun invoke(layoutCoordinates: u_2) {
        // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits.
        val constraints = layoutCoordinates.a()
        val padding =
            builder.e + builder.g + builder.j + builder.i + builder.m
        val width = (constraints shr 32).toInt()
        // For example, width 300, padding 40 and maxWidth 320 give 340 > 320, so the width becomes
        // 280; the height is never capped.
        val measuredWidth = if (width + padding > maxWidth) maxWidth - padding else width

        val size = T_2.b(
            measuredWidth,
            (layoutCoordinates.a() and 0xffffffffL).toInt(),
        )
        val sizeWidth = (size shr 32).toInt()
        val sizeHeight = (size and 0xffffffffL).toInt()

        val binding = state.getBalloon().d
        // Only the first child is resized, and an empty card skips this step.
        if (binding.d.childCount != 0) {
            val card: ViewGroup = binding.d
            val child = card.getChildAt(0)
                ?: throw IndexOutOfBoundsException("Index: 0, Size: " + card.childCount)
            val childParams = child.layoutParams as ViewGroup.LayoutParams
            childParams.width = sizeWidth
            childParams.height = sizeHeight
            child.layoutParams = childParams
        }
        val params = state.layoutParams as ViewGroup.LayoutParams
        params.width = sizeWidth
        params.height = sizeHeight
        state.layoutParams = params

        state.balloonLayoutInfo.value = BalloonLayoutInfo(
            Z0.c_2.e(layoutCoordinates.N(0L)),
            Z0.c_2.f(layoutCoordinates.N(0L)),
            sizeWidth,
            sizeHeight,
        )
    }
}
