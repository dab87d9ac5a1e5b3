/*
 * Keeps each text of the default-reader prompt as its own shared composable lambda, built once and
 * passed by reference into the prompt's buttons and text slots.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button labels and texts of the "make Semester the default reader" prompts.
object `ComposableSingletons$MakeSemesterDefaultReaderKt` {
    /**
     * The RowScope receiver matches a button's content slot; this lambda and lambda_4 hold the two
     * wordings for putting the choice off.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Maybe later"
            )
        }

    internal val lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Set Default"
            )
        }

    /**
     * Same text as lambda_2 but a separate instance, so each call site keeps its own lambda.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Set Default"
            )
        }

    internal val lambda_4: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Later"
            )
        }

    internal val lambda_5: @Composable () -> Unit =
        {
            Text(
                text = "You're Missing Out!"
            )
        }

    internal val lambda_6: @Composable () -> Unit =
        {
            Text(
                text = "You're gonna miss out on the full power of Semester A.I."
            )
        }
}
