@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import A0.o_2
import E0.P0_2
import E0.Q0_2
import E0.S5_2
import H0.j_2
import K4.P_2
import P0.a_2
import w0.B0_2

// Shared composable lambdas for the close icon and the message placeholder of the chat entry section.
object `ComposableSingletons$ChatEntrySectionKt` {
    /**
     * Built once when the object initialises; getLambda_1$app_release hands out this same
     * instance.
     */
    @JvmField
    val lambda_1: Function2<j_2, Int, Unit> =
        a_2(
            -156654582,
            { composer: j_2, changed: Int ->
                // Skips to the group end when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !composer.i()) {
                    // The tint comes from field b of the looked-up P0_2 value, while the toolbar
                    // icons use q.
                    B0_2.a(
                        o_2
                            .a(),
                        "Close",
                        (composer.y(Q0_2.a_6) as P0_2).b,
                        composer,
                    )
                } else {
                    composer.E()
                }
            },
            false,
        ) as Function2<j_2, Int, Unit>

    /**
     * Same skip rule as lambda_1: any changed value whose low two bits are not 2, such as 0 or 5,
     * always runs the body.
     */
    @JvmField
    val lambda_2: Function2<j_2, Int, Unit> =
        a_2(
            -1560841431,
            { composer: j_2, changed: Int ->
                if ((changed and 3) != 2 || !composer.i()) {
                    // Only the text and P_2.h(12) are set here; every other argument is passed as
                    // null, zero or false.
                    S5_2.b(
                        "Message",
                        null,
                        0L,
                        P_2.h(12),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        131062,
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
