/*
 * Holds the spacer item of the vertical page list as one shared composable lambda.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fixed-size spacer item in the vertical page list.
object `ComposableSingletons$VerticalPDFViewKt` {
    /**
     * The LazyItemScope receiver lets this serve as a lazy list item; its 56 dp height leaves a
     * fixed gap in the list.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(56.dp)
            )
        }
}
