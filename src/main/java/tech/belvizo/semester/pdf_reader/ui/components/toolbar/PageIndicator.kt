/*
 * Renders the page position as a single padded text label.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PageIndicator(currentPage: Int, pageCount: Int) {
    // Both numbers are printed as given, so 3 and 12 become "3 / 12".
    Text(
        text = "$currentPage / $pageCount",
        modifier = Modifier.padding(horizontal = 4.dp)
    )
}
