/*
 * Returns a kind-0 DisposableAction, so disposing the effect releases the holder's balloon and
 * clears the anchor.
 */
package app.balloon.compose

import H0.L_2
import H0.M_2
import t1.o0_2

internal class DisposableEffectLambda(
    private val state: BalloonHolder,
    private val anchor: o0_2,
) : Function1<M_2, L_2> {
    override fun invoke(disposableEffectScope: M_2): L_2 {
        return DisposableAction(0, state, anchor)
    }
}
