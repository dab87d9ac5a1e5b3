@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import A0.o_2
import A0.s_2
import E0.O1_2
import E0.P0_2
import E0.Q0_2
import H0.j_2
import P0.a_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2

// Shared composable lambdas for the close and delete icons of the chat bottom sheet toolbar.
object `ComposableSingletons$ChatBottomSheetToolBarKt` {
    /**
     * Built once when the object initialises, so every reader of lambda_1 gets the same lambda
     * instance.
     */
    @JvmField
    val lambda_1: Function2<j_2, Int, Unit> =
        a_2(
            -1852296924,
            { composer: j_2, changed: Int ->
                // Skips to the group end when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !composer.i()) {
                    val modifier = f_2.l(e_2.a_2.b, 20f)
                    O1_2.b(
                        o_2.a(),
                        "Close Icon",
                        modifier,
                        (composer.y(Q0_2.a_6) as P0_2).q,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.E()
                }
            },
            false,
        ) as Function2<j_2, Int, Unit>

    /**
     * Same skip rule as lambda_1: for example changed = 6 gives 6 and 3 = 2, so the icon branch
     * runs only if composer.i() returns false.
     */
    @JvmField
    val lambda_2: Function2<j_2, Int, Unit> =
        a_2(
            1387064444,
            { composer: j_2, changed: Int ->
                if ((changed and 3) != 2 || !composer.i()) {
                    val modifier = f_2.l(e_2.a_2.b, 20f)
                    // Both icons here use the same tint lookup and arguments; only the icon and
                    // its description differ.
                    O1_2.b(
                        s_2.a(),
                        "Delete Icon",
                        modifier,
                        (composer.y(Q0_2.a_6) as P0_2).q,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.E()
                }
            },
            false,
        ) as Function2<j_2, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<j_2, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function2<j_2, Int, Unit> = lambda_2
}
