/*
 * Shows a back-arrow icon with an empty content description as reusable composable content.
 */
package tech.belvizo.semester.ai_actions.ui

import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon

/**
 * Composable content showing an icon with an empty content description.
 */
internal object ComposableSingletonsTutorsScreenKt1 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // If the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and Icon is not called.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(Icons.AutoMirrored.Outlined.ArrowBack, "")
        }
    }
}
