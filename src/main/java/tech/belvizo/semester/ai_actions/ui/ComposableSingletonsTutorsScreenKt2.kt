/*
 * Emits no UI; it only skips to the group end when the low two bits of changed equal 2 while the
 * composer is skipping.
 */
package tech.belvizo.semester.ai_actions.ui

import androidx.compose.runtime.Composer

/**
 * Empty composable content.
 */
internal object ComposableSingletonsTutorsScreenKt2 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
