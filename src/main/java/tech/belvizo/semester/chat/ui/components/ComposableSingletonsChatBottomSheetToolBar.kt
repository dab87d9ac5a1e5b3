@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas for the close and delete icons of the chat bottom sheet toolbar.
object `ComposableSingletons$ChatBottomSheetToolBarKt` {
    /**
     * Built once when the object initialises, so every reader of lambda_1 gets the same lambda
     * instance.
     */
    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1852296924,
            false,
            { composer: Composer, changed: Int ->
                // Skips to the group end when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifier = Modifier.size(20.dp)
                    Icon(
                        Icons.Filled.Close,
                        "Close Icon",
                        modifier,
                        MaterialTheme.colorScheme.onSurface,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * Same skip rule as lambda_1: for example changed = 6 gives 6 and 3 = 2, so the icon branch
     * runs only if composer.skipping is false.
     */
    @JvmField
    val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1387064444,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifier = Modifier.size(20.dp)
                    // Both icons here use the same tint lookup and arguments; only the icon and
                    // its description differ.
                    Icon(
                        Icons.Filled.Delete,
                        "Delete Icon",
                        modifier,
                        MaterialTheme.colorScheme.onSurface,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> = lambda_2
}
