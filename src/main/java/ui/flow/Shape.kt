/*
 * Defines how a shape turns a size, density and layout direction into an outline path. Both
 * implementations draw over a rectangle anchored at zero with the given size, wound
 * counter-clockwise. Neither reads layoutDirection.
 */
package ui.flow

import a1.w0_2
import android.graphics.RectF

interface Shape {
    fun createOutline(
        size: Long,
        density: P1.b_2,
        layoutDirection: P1.k
    ): a1.z_2

    class RoundedCornerShape(val cornerRadius: Float) : Shape {
        override fun createOutline(size: Long, density: P1.b_2, layoutDirection: P1.k): a1.z_2 {
            val path = a1.B_2.a()
            // cornerRadius passes through density.i1 and is used for both components of the
            // radius.
            val pxCornerRadius = density.i1(cornerRadius)

            val rect = H4.i_2.c(0L, size)
            val radius = Gd.l_2.c(pxCornerRadius, pxCornerRadius)
            // One corner value is built from the radius's two parts and shared by all four
            // corners, so every corner is the same.
            val corner = Gd.l_2.c(Z0.a_2.b(radius), Z0.a_2.c(radius))

            path.n(
                Z0.e_2(rect.a, rect.b, rect.c, rect.d, corner, corner, corner, corner),
                w0_2.a_2.CounterClockwise
            )

            return path
        }
    }

    object CircleShape : Shape {
        override fun createOutline(size: Long, density: P1.b_2, layoutDirection: P1.k): a1.z_2 {
            val path = a1.B_2.a()
            val oval = H4.i_2.c(0L, size)
            val direction = w0_2.a_2.CounterClockwise
            // A RectF is created on the path only when it has none, and is reused on later calls.
            if (path.b == null) {
                path.b = RectF()
            }
            path.b!!.set(oval.a, oval.b, oval.c, oval.d)
            // The oval fills the whole rectangle, so unequal width and height give an ellipse.
            path.a.addOval(path.b!!, a1.B_2.b(direction))
            return path
        }

        /**
         * Any CircleShape is equal to any other, matching the constant hashCode and fixed
         * toString.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CircleShape) {
                return false
            }
            return true
        }

        override fun hashCode() = 775155914

        override fun toString() = "Circle"
    }
}
