@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import E0.O1_2
import E0.P0_2
import E0.Q0_2
import H0.j_2
import H4.i_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2
import tech.belvizo.semester.R.drawable
import x0.a_2
import x1.b_2

// Shared composable lambdas for the icons of the chat screen toolbar.
object `ComposableSingletons$ChatScreenToolbarKt` {
    /**
     * Qualified as P0.a_2 because the imported a_2 in this file is x0.a_2, the icon source used
     * below.
     */
    @JvmField
    val lambda_1: Function2<j_2, Int, Unit> =
        P0.a_2(
            -1576834738,
            { composer: j_2, changed: Int ->
                // Skips to the group end when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !composer.i()) {
                    // Unlike the other two toolbar icons, this one passes 0L instead of a
                    // looked-up tint, and 8 instead of 0 as the last argument.
                    O1_2.b(
                        a_2.a(),
                        "",
                        f_2.l(e_2.a_2.b, 24f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                } else {
                    composer.E()
                }
            },
            false,
        ) as Function2<j_2, Int, Unit>

    /**
     * Same skip rule as lambda_1: changed = 2 with composer.i() true reaches composer.E() instead
     * of the icon.
     */
    @JvmField
    val lambda_2: Function2<j_2, Int, Unit> =
        P0.a_2(
            526229892,
            { composer: j_2, changed: Int ->
                if ((changed and 3) != 2 || !composer.i()) {
                    val modifier =
                        i_2.d(f_2.l(e_2.a_2.b, 24f), 0.6f)
                    // b_2.a takes the composer, so the painter can only be loaded inside this
                    // lambda's composition.
                    val painter = b_2.a(composer, drawable.edit)
                    O1_2.a(
                        painter,
                        "Start New session Icon",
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

    @JvmField
    val lambda_3: Function2<j_2, Int, Unit> =
        P0.a_2(
            -328616404,
            { composer: j_2, changed: Int ->
                if ((changed and 3) != 2 || !composer.i()) {
                    val modifier = f_2.l(e_2.a_2.b, 24f)
                    val painter = b_2.a(composer, drawable.chat_menu)
                    O1_2.a(
                        painter,
                        "Previous Chats",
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

    /**
     * Each getter returns the field set once at initialisation, so repeated calls yield the same
     * lambda.
     */
    fun `getLambda_3$app_release`(): Function2<j_2, Int, Unit> = lambda_3
}
