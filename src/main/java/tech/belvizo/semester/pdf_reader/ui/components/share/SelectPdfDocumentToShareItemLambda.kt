/*
 * Renders a lazy-list item made of a Column that stacks a 32sp semibold title between two 16dp
 * spacers.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Header item of the document selection list.
internal val SelectPdfDocumentToShareItemLambda: @Composable LazyItemScope.() -> Unit = {
    Column {
        // Because this spacing lives inside the item rather than in the list's content padding, it
        // scrolls away together with the title.
        Spacer(Modifier.height(16.dp))
        // The 16dp horizontal inset applies only to the title text.
        Text(
            "Select Course Documents",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Matches the 16dp above, so the title sits between equal gaps before the next list entry.
        Spacer(Modifier.height(16.dp))
    }
}
