/*
 * Shows a single-choice list of academic period labels and passes the chosen label on. The
 * caller's academicPeriod string decides which enum supplies the labels. A remembered string holds
 * the current pick, and tapping an item writes its label into it. The Next button hands that
 * string to onNext once it is non-empty, while Back calls backClicked and leaves the selection
 * unchanged.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.universities.data.models.Quarters
import tech.belvizo.semester.universities.data.models.Semesters
import tech.belvizo.semester.universities.data.models.Trimesters
import tech.belvizo.semester.universities.ui.components.UniversityNameItem

@Composable
fun SemesterSelectionLayout(
    academicPeriod: String,
    onNext: (String) -> Unit,
    backClicked: () -> Unit
) {
    // Holds the picked label. It starts empty, which keeps Next disabled until an item is tapped.
    // Because it is remembered, the pick survives recomposition but not this layout leaving the
    // composition.
    var period by remember { mutableStateOf("") }

    // Only the exact strings "Trimesters" and "Quarters" select their enums. Any other value,
    // including a different casing, falls through to the Semesters labels.
    val periods = when (academicPeriod) {
        "Trimesters" -> Trimesters.entries.map { it.label }
        "Quarters" -> Quarters.entries.map { it.label }
        else -> Semesters.entries.map { it.label }
    }


    CenteredColumn {

        Spacer(modifier = Modifier.size(32.dp))
        Text(
            // Singular form of the period name, e.g. "Trimesters" -> "Trimester"
            text = "What ${academicPeriod.dropLast(1)} are you currently?",
            style = materialTypography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The lambda parameter shadows the function's academicPeriod, so inside this block it
            // is one label and not the period type.
            periods.forEach { academicPeriod ->


                val interactionSource: () -> Unit = remember(academicPeriod) {
                    { period = academicPeriod }
                }

                UniversityNameItem(
                    name = academicPeriod,
                    selected = period == academicPeriod,
                    onclick = interactionSource
                )
            }

        }

        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {


            // Both buttons take weight 1f, so after the 16dp spacer they split the remaining row
            // width equally.
            OutlinedButton(
                modifier = Modifier
                    .weight(1f),
                onClick = { backClicked() }
            ) { semesterBackButtonContent() }

            Spacer(modifier = Modifier.width(16.dp))

            // onNext receives the label string itself, so tapping an item and then Next sends that
            // item's label. The enabled flag blocks the call while nothing is picked.
            Button(
                modifier = Modifier
                    .weight(1f),
                onClick = {
                    onNext(period)
                },
                enabled = period.isNotEmpty(),
            ) { semesterJoinCourseButtonContent() }
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}
