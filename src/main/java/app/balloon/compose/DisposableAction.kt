/*
 * Tears down state when an effect is disposed: kind 0 calls c() on the holder's balloon and clears
 * three attached references on both holder and anchor, and any other kind removes target from
 * owner's collection i.
 */
package app.balloon.compose

import H0.L_2
import U2.W_2
import U2.X_2
import c0.v0_2
import t1.o0_2

internal class DisposableAction(
    val kind: Int,
    val owner: Any,
    val target: Any,
) : L_2 {
    override fun dispose() {
        when (kind) {
            0 -> {
                val ref = owner as BalloonHolder
                ref.getBalloon().c()
                W_2.b(ref, null)
                X_2.b(ref, null)
                x4.f_2.b(ref, null)
                val anchor = target as o0_2
                x4.f_2.b(anchor, null)
                W_2.b(anchor, null)
                X_2.b(anchor, null)
            }

            else -> (owner as v0_2).i.remove(target as v0_2.d_2)
        }
    }
}
