/*
 * Keeps three shared composable lambdas for the chat screen toolbar: a back arrow, an edit icon
 * and a chat menu icon. Each is built once in a field and returned by its own getter. All three
 * follow one rule: when the low two bits of changed equal 2 and the composer is skipping, they
 * jump to the group end instead of drawing.
 */
@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import tech.belvizo.semester.R.drawable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas for the icons of the chat screen toolbar.
object `ComposableSingletons$ChatScreenToolbarKt` {
    /**
     * Example: changed = 0 gives 0 and 3 = 0, not 2, so the arrow is drawn even while the composer
     * is skipping.
     */
    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1576834738,
            false,
            { composer: Composer, changed: Int ->
                // Skips to the group end when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Unlike the other two toolbar icons, this one keeps the default tint.
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        "",
                        Modifier.size(24.dp),
                    )
                } else {
                    // Leaves what this group emitted on an earlier pass in place rather than
                    // drawing the arrow again.
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * Same skip rule as lambda_1: changed = 2 with composer.skipping true reaches skipToGroupEnd() instead
     * of the icon.
     */
    @JvmField
    val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            526229892,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    // alpha(0.6f) follows size, so the 24dp edit icon draws at 60 percent opacity
                    // on top of its onSurface tint.
                    val modifier =
                        Modifier.size(24.dp).alpha(0.6f)
                    // painterResource is composable, so the painter can only be loaded inside this
                    // lambda's composition.
                    val painter = painterResource(drawable.edit)
                    Icon(
                        painter,
                        "Start New session Icon",
                        modifier,
                        MaterialTheme.colorScheme.onSurface,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * Same shape as lambda_2 but with the chat_menu drawable and no alpha, so this icon draws at
     * full opacity.
     */
    @JvmField
    val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -328616404,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifier = Modifier.size(24.dp)
                    val painter = painterResource(drawable.chat_menu)
                    Icon(
                        painter,
                        "Previous Chats",
                        modifier,
                        MaterialTheme.colorScheme.onSurface,
                    )
                } else {
                    // Example: changed = 6 gives 6 and 3 = 2, so with skipping true the menu icon
                    // is not drawn again.
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * Each getter returns its field directly, so repeated calls yield the same lambda object.
     */
    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> = lambda_2

    fun `getLambda_3$app_release`(): Function2<Composer, Int, Unit> = lambda_3
}
