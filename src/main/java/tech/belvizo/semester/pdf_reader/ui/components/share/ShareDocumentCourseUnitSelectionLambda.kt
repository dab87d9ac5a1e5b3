package tech.belvizo.semester.pdf_reader.ui.components.share

import A0.c_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the "New module" outlined button.
internal val ShareDocumentCourseUnitSelectionLambda: @Composable RowScope.() -> Unit = {
    Icon(c_2.a(), contentDescription = "Create new unit/ module")
    Text("New module")
}
