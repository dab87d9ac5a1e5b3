/*
 * Draws the title and a shrunken preview of the document at the top of the share screens.
 * showsModule picks which question the title asks, and the preview reuses LocalDocumentItemLayout
 * inside a scaled, shifted, bordered frame.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.ui.local.components.LocalDocumentItemLayout

@Composable
fun ShareDocumentPageHeader(document: LocalDocument, showsModule: Boolean = true) {
    Column(Modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text =
            if (showsModule) "What Module does this document belong to"
            else "What kind of document is this",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        // graphicsLayer scales only how the preview is drawn, to 75% around its centre, not its
        // measured size, so it still takes full-size layout space, and the negative offsets of
        // 48dp and 12dp then pull it toward the start and top.
        Spacer(modifier = Modifier.height(16.dp))
        // Shrunken preview of the shared document
        LocalDocumentItemLayout(
            document,
            Modifier
                .graphicsLayer(scaleX = 0.75f, scaleY = 0.75f)
                .offset(x = (-48).dp, y = (-12).dp)
                .border(0.4.dp, Color.Gray, Shapes.small),
            {},
            null
        )
    }
}
