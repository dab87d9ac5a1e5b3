/*
 * Keeps two composable lambdas for the learning-games bottom sheet: an empty filler for a slot and
 * a Replay label.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$PdfLearningGamesBottomSheetKt` {
    // Intentionally empty content.
    internal val lambda_1: @Composable () -> Unit =
        { }

    /**
     * The RowScope receiver fits a button's content slot.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Replay"
            )
        }
}
