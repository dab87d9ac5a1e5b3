/*
 * Shows one step where the user picks the month their academic year starts, drawing the choices
 * from the names of the Month enum and passing the chosen name to onNext. The choice is kept in
 * remembered state, so it survives recomposition. Next stays disabled until a month is chosen, and
 * Back only calls backClicked without changing the choice.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.components.SelectTextField
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.core.data.models.Month

@Composable
fun AcademicYearStartMonthSelectionLayout(onNext: (month: String) -> Unit, backClicked: () -> Unit) {
    // The options are the enum constant names exactly as declared, so the string sent to onNext
    // matches a Month name.
    val months = Month.entries.map {
        it.name
    }
    // The empty string means nothing is chosen yet, and the Next button's enabled check depends on
    // it.
    val monthDelegate = remember { mutableStateOf("") }
    CenteredColumn(
        modifier = Modifier
            .widthIn(min = 500.dp)
            .padding(16.dp),
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            "In what month does your academic year start",
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 16.dp)
                .fillMaxWidth(),
            style = materialTypography.titleMedium
        )
        // Delegating to the remembered MutableState makes the callback's assignment update that
        // state and trigger recomposition, whereas a plain local var would reset on every
        // recomposition.
        var month by monthDelegate
        SelectTextField(month, months, label = "Select a month", onValueChangedEvent = { month = it })
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier= Modifier.fillMaxWidth().padding(vertical = 32.dp),
            verticalAlignment = Alignment.Top,
        ) {
            OutlinedButton(
                onClick = {
                    backClicked()
                },
                modifier = Modifier
                    .weight(1f)
                    ,
            ) {
                Text("Back")
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Because the button is disabled while month is empty, onNext receives a non-empty
            // name when clicked.
            Button(
                onClick = { onNext(month) },
                modifier = Modifier.weight(1f),
                enabled = month.isNotEmpty()
            ) {
                Text("Next")
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
