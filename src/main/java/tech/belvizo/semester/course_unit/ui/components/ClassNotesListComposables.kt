/*
 * Holds one stored composable that draws a loading placeholder: a top-aligned column of
 * document-item shimmer rows, taking no parameters and keeping no state.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.belvizo.semester.document.ui.local.components.LocalDocumentItemShimmer

@Suppress("FunctionName", "PropertyName", "UnusedReceiverParameter")
object `ComposableSingletons$ClassNotesListKt` {

    internal val `lambda-1`: @Composable () -> Unit = content@{
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The range 0..6 includes both ends, so seven shimmer rows are drawn.
            for (i in 0..6) {
                LocalDocumentItemShimmer()
            }
        }
    }

}
