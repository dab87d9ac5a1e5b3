/*
 * Holds the body of the card that loads earlier chat messages as a single shared composable
 * lambda.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of the card that loads earlier chat messages.
object `ComposableSingletons$PdfChatLayoutKt` {
    /**
     * The ColumnScope receiver lets this be passed as a Card's content; the padding of 32 dp
     * across and 16 dp down sets the card's size around the text.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit =
        {
            Text(
                text = "Load Previous Messages",
                modifier = Modifier.padding(
                    horizontal = 32.dp,
                    vertical = 16.dp,
                ),
            )
        }
}
