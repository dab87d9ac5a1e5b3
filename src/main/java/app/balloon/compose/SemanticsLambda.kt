/*
 * Tags a semantics node with the popup marker key, with one shared instance exposed for reuse.
 */
package app.balloon.compose

import z1.A_2

internal class SemanticsLambda : Function1<A_2, Unit> {
    override fun invoke(semantics: A_2): Unit {
        semantics.b(BalloonSemantics.popupMarker, Unit)
        return Unit
    }

    companion object {
        val instance = SemanticsLambda()
    }
}
