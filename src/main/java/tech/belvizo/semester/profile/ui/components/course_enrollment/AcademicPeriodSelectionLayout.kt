/*
 * Shows a question screen where the user picks one academic-period kind from a fixed list, then
 * confirms or goes back. A local selection string starts empty. Tapping a list item sets it, and
 * the Next button stays off while it is empty. Confirming passes the picked string to
 * onPeriodSelected, and Back only calls onBack. Button labels are top-level composable lambdas
 * with a RowScope receiver, the type Material3 button content slots take.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.universities.ui.components.UniversityNameItem

/**
 * Shared so that the button below can pass it straight to its content parameter instead of
 * building an inline lambda.
 */
internal val academicPeriodBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Back")
}

internal val academicPeriodNextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Next")
}

/**
 * Asks how the university divides its academic year. Next passes the chosen kind ("Semesters",
 * "Trimesters" or "Quarters", the values SemesterSelectionLayout reads) and stays disabled until
 * one is picked.
 */
@Composable
fun AcademicPeriodSelectionLayout(
    onPeriodSelected: (String) -> Unit,
    onBack: () -> Unit
) {
    // The empty string stands for "nothing picked yet". remember keeps it across recompositions
    // but not across configuration changes.
    var selection by remember { mutableStateOf("") }
    // List order is the display order, and each entry is also the exact string handed to
    // onPeriodSelected.
    val periods = listOf("Semesters", "Trimesters", "Quarters")

    CenteredColumn {
        Spacer(modifier = Modifier.size(32.dp))
        Text(
            text = "Does your university use semesters, trimesters or quarters?",
            style = materialTypography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )

        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // An item shows as selected only when its name equals selection, so at most one item
            // is highlighted. Tapping another item replaces the choice.
            periods.forEach { period ->
                UniversityNameItem(
                    name = period,
                    selected = selection == period,
                    onclick = { selection = period }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both buttons use weight 1f, so they split the row width equally around the 16dp
            // spacer.
            OutlinedButton(
                modifier = Modifier.weight(1f),
                onClick = { onBack() },
                content = academicPeriodBackButtonContent
            )
            Spacer(modifier = Modifier.width(16.dp))
            Button(
                modifier = Modifier.weight(1f),
                onClick = { onPeriodSelected(selection) },
                enabled = selection.isNotEmpty(),
                content = academicPeriodNextButtonContent
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}
