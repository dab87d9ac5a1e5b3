/*
 * Lets the user find a course unit for a shared document by searching, then edit the picked unit
 * before handing it back. Search text goes to the view model's getCourseUnitsSuggestions, and the
 * view model's uiState supplies the results, the loading flag and any error message, which this
 * layout only reads. Clicking a result stores it in local state, which swaps the whole search
 * column for an EditCourseUnit form whose submit goes straight to onUnitSelected.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.components.CourseUnitItem
import tech.belvizo.semester.app.ui.components.CourseUnitShimmerItem
import tech.belvizo.semester.app.ui.components.CustomSearchBar
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.ui.components.EditCourseUnit
import tech.belvizo.semester.utils.toast

@Composable
fun ShareDocumentCourseUnitInferenceLayout(
    vm: ShareDocumentViewModel,
    onUnitSelected: (CourseUnit) -> Unit
) {
    val uiState by vm.uiState.collectAsState()
    val context = LocalContext.current
    // Null means the search view is shown, and once set the editor replaces it. It is held with
    // remember, so it survives recomposition but starts at null again whenever this layout
    // re-enters composition.
    var selectedUnit by remember { mutableStateOf<CourseUnit?>(null) }

    // Keyed on Unit, so the toast shows once when the layout enters composition, not on each
    // recomposition or state change.
    LaunchedEffect(key1 = Unit) {
        context.toast("Search for the module or course unit")
    }

    if (selectedUnit != null)
        selectedUnit?.let { EditCourseUnit(courseUnit = it, onSubmit = onUnitSelected) }
    else Column(Modifier) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = "Search for the module",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        CustomSearchBar(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            "Title of the module / unit ",
            TextFieldDefaults.colors(
                focusedIndicatorColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                unfocusedIndicatorColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
            ),
            {
                // Each query from the search bar goes to the view model, which is expected to fill
                // suggestedCourseUnits or the matching error and awaiting fields of uiState.
                vm.getCourseUnitsSuggestions(it)
            },
            {}
        )
        // The error is a message string, and an empty string means there is nothing to show.
        if (uiState.error.suggestedCourseUnits.isNotEmpty()) {
            Text(text = uiState.error.suggestedCourseUnits, color = Color.Red)
        }

        Spacer(Modifier.height(16.dp))

        if (uiState.suggestedCourseUnits.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Select And Edit",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(8.dp))
        }

        // 0..3 is inclusive, so four shimmer placeholders render while suggestions load, above any
        // results already listed.
        if (uiState.awaiting.suggestedCourseUnits) {
            for (i in 0..3) {
                CourseUnitShimmerItem()
                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        for (unit in uiState.suggestedCourseUnits) {
            Spacer(modifier = Modifier.height(4.dp))
            // A click only records the unit here, and onUnitSelected runs later from the editor's
            // submit.
            CourseUnitItem(
                courseUnit = unit,
                onClick = { selectedUnit = it }
            )
            Spacer(modifier = Modifier.height(4.dp))
        }


        Spacer(modifier = Modifier.height(150.dp))
    }
}
