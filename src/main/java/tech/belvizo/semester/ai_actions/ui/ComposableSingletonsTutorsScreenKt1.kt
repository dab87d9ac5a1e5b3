package tech.belvizo.semester.ai_actions.ui

import androidx.compose.runtime.Composer
import E0.O1_2

/**
 * Composable content showing an icon with an empty content description.
 */
internal object ComposableSingletonsTutorsScreenKt1 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 while the composer is skipping let it reuse the previous output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            O1_2.b(z0.a_2.a(), "", null, 0L, composer, 48, 12)
        }
    }
}
