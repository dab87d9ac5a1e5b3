/*
 * When the composer invokes it, re-runs the anchored balloon composable with the captured
 * arguments and the current composer, passing the saved flags with their lowest bit set.
 */
package app.balloon.compose

import androidx.compose.ui.Modifier
import H0.j_2
import P0.a_2

internal class BalloonContentLambda(
    private val modifier: Modifier,
    private val builder: K9.j_2.a_2,
    private val content: Any,
    private val overlayContent: Function2<j_2, Int, Unit>,
    private val contentLambda: a_2,
    private val flags: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        BalloonComposables.anchoredBalloon(
            modifier,
            builder,
            content,
            overlayContent,
            contentLambda,
            composer,
            Gd.l_2.u(flags or 1),
        )
    }
}
