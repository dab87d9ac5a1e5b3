/*
 * Shows a single-choice list of five study years and passes the chosen label to nextClicked when
 * NEXT is pressed. The choice lives in local remembered state that starts empty. Each row compares
 * its label with that state to show whether it is selected, and replaces the state when clicked.
 * The button stays disabled until some year is picked.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.universities.ui.components.UniversityNameItem

@Composable
fun YearSelectionLayout(
    nextClicked: (String) -> Unit
) {
    // An empty string means nothing is chosen yet. remember keeps the choice across
    // recompositions, but it is lost if this layout leaves composition.
    var year by remember {
        mutableStateOf("")
    }
    CenteredColumn {
        Spacer(modifier = Modifier.size(32.dp))

        Text(
            text = "Choose your current year of study",
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            style = materialTypography.titleMedium
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            val list = listOf(
                "Year One",
                "Year Two",
                "Year Three",
                "Year Four",
                "Year Five"
            )

            list.forEach {
                UniversityNameItem(
                    name = it,
                    selected = year == it
                ) {
                    // Clicking a row overwrites the previous choice, so at most one row shows as
                    // selected. Clicking the same row again keeps it selected.
                    year = it
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // This is recomputed on every recomposition, so picking "Year Two" enables the button
        // right away.
        val enabled = year.isNotEmpty()

        // The lambda reads year at click time and passes the label text itself, such as "Year
        // Three", rather than an index.
        Button(
            onClick = { nextClicked(year) }, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), enabled = enabled
        ) {
            Text(text = "NEXT")
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}
