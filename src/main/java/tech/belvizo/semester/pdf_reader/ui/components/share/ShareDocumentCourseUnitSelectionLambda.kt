package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the "New module" outlined button.
internal val ShareDocumentCourseUnitSelectionLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Add, contentDescription = "Create new unit/ module")
    Text("New module")
}
