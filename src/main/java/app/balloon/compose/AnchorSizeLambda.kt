/*
 * Copies a packed size onto the anchor view's layout params, taking width from the high 32 bits
 * and height from the low 32, then reassigns the params.
 */
package app.balloon.compose

import android.view.ViewGroup
import t1.o0_2

internal class AnchorSizeLambda(
    private val anchorView: o0_2,
) : Function1<P1.j_2, Unit> {
    override fun invoke(anchorSize: P1.j_2) {
        (anchorView.layoutParams as ViewGroup.LayoutParams).let { params ->
            params.width = (anchorSize.a shr 32).toInt()
            params.height = (anchorSize.a and 0xffffffffL).toInt()
            anchorView.layoutParams = params
        }
    }
}
