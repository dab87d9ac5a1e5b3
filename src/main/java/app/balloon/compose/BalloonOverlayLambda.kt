/*
 * Builds the balloon layout from a modifier that carries the popup semantics marker and a
 * composable wrapper around the captured content, then passes the composer and the fixed flags
 * value 48.
 */
package app.balloon.compose

import H0.j_2
import H0.o0_2
import androidx.compose.ui.Modifier

internal class BalloonOverlayLambda(
    private val balloonContent: o0_2<Function2<j_2, Int, Unit>>,
) : Function3<BalloonHolder, j_2, Int, Unit> {
    override fun invoke(
        holder: BalloonHolder,
        composer: j_2,
        flags: Int,
    ) {
        BalloonComposables.balloonLayout(
            z1.o_2.a(
                Modifier.Companion,
                false,
                SemanticsLambda.instance
            ),
            P0.d_2.b(
                composer,
                1137041577,
                F0.k(balloonContent, 1),
            ),
            composer,
            48,
        )
    }
}
