/*
 * Wraps caller content in a modal dialog styled as a rounded secondary-container card with 16.dp
 * inner padding, laid out by CenteredColumn. The caller's modifier comes first in the chain, so
 * its size or padding applies outside the clip and background.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun DialogScaffold(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // onDismissRequest only reports a back press or outside tap; the dialog closes once the caller
    // stops composing DialogScaffold.
    Dialog(onDismissRequest) {
        CenteredColumn(
            modifier.clip(shapes.large)
                .background(
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    shape = RectangleShape,
                )
                .padding(16.dp)
                .let { it.wrapContentHeight() }
        ) {
            // content runs with ColumnScope as its receiver.
            content()
        }
    }
}
