package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the dialog's confirmation button.
internal val CheckDocumentShareProgressGotItLambda: @Composable RowScope.() -> Unit = {
    Text("Got it 👍")
}
