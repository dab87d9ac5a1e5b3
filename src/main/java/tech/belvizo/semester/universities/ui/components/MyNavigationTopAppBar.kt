/*
 * Lays out a title row above free content: the start and end slots keep their own widths, and the
 * title takes whatever width remains between them.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A bar with startContent and endContent at its ends and the title centred between them, with
 * content below.
 */
@Composable
fun MyNavigationTopAppBar(
    title: String,
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            startContent()
            // weight(1f) measures the title after both slots, so it is centred in the leftover
            // space; it lines up with the page centre only when the slots are equally wide. One
            // line with an ellipsis keeps a long title from making the bar taller.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                style = MaterialTheme.typography.displayMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            endContent()
        }
        // The content spans the full width below the row.
        content()
    }
}
