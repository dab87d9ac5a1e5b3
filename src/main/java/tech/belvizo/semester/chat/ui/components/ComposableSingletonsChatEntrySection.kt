@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.Icon

// Shared composable lambdas for the close icon and the message placeholder of the chat entry section.
object `ComposableSingletons$ChatEntrySectionKt` {
    /**
     * Built once when the object initialises; getLambda_1$app_release hands out this same
     * instance.
     */
    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -156654582,
            false,
            { composer: Composer, changed: Int ->
                // Skips to the group end when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The tint is the colour scheme's onPrimary, while the toolbar
                    // icons use onSurface.
                    Icon(
                        Icons.Filled
                            .Close,
                        "Close",
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * Same skip rule as lambda_1: any changed value whose low two bits are not 2, such as 0 or 5,
     * always runs the body.
     */
    @JvmField
    val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1560841431,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Only the text and the 12sp font size are set here; every other argument keeps
                    // its default.
                    Text(
                        "Message",
                        fontSize = 12.sp,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> = lambda_2
}
