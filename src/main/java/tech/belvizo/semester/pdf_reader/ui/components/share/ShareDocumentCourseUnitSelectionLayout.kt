/*
 * Shows the shared document's header and lets the user either pick one of the given course units
 * or ask for a new one. It keeps no state: the list comes from the caller and both actions are
 * forwarded through onSelected and onNewUnit, so the caller decides what follows.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CourseUnitItem
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.LocalDocument

@Composable
fun ShareDocumentCourseUnitSelectionLayout(
    document: LocalDocument,
    courseUnits: List<CourseUnit>,
    onSelected: (CourseUnit) -> Unit,
    onNewUnit: () -> Unit,
) {
    // Every unit is composed at once in a plain loop rather than lazily, so the whole column,
    // header included, scrolls vertically to reach items past the screen.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

        // Uses the default showsModule = true, so the title asks which module the document belongs
        // to.
        ShareDocumentPageHeader(document)

        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = onNewUnit,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_add_course_unit),
                contentDescription = "Add New Course Unit(Module)",
                modifier = Modifier.size(64.dp),
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(text = "Add Module")
        }

        Spacer(Modifier.height(16.dp))

        for (unit in courseUnits) {
            Spacer(modifier = Modifier.height(4.dp))
            CourseUnitItem(
                courseUnit = unit,
                onClick = onSelected
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
