/*
 * Shows a scrollable form prefilled from a given CourseUnit so the user can edit its title, credit
 * units, code and tier. Each field keeps its value in local Compose state, and its change callback
 * passes the new value to a small private helper that writes it into that state. Save first checks
 * the title. If the title is present, Save opens a confirmation dialog. Only confirming that
 * dialog builds a CourseUnit from the current state and passes it to onSubmit.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.DataCautionDialog
import tech.belvizo.semester.app.ui.components.SelectTextField
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.data.models.CourseUnitTier

@Composable
fun EditCourseUnit(courseUnit: CourseUnit, onSubmit: (CourseUnit) -> Unit){
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only Save sets this to true, and both dialog callbacks set it back to false.
        val showDialog = remember { mutableStateOf(false) }

        // Each value is seeded once by remember without keys, so if a different courseUnit is
        // passed on a later recomposition, the form keeps the values it already holds.
        val title = remember { mutableStateOf(courseUnit.title) }
        // Only whether this is empty matters: non-empty turns on error styling, while the
        // supporting text shows its own fixed message.
        val titleError = remember { mutableStateOf("") }

        val creditUnits = remember { mutableIntStateOf(courseUnit.creditUnits) }
        val tier = remember { mutableStateOf(courseUnit.tier) }
        val code = remember { mutableStateOf(courseUnit.code) }


        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Edit Course Unit / Module Info " ,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(16.dp))




        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = title.value,
            onValueChange = {onTitleChanged(titleError, title,it)},
            label = { Text(text = "Title") },
            placeholder = { Text(text = "Course unit title") },
            isError = titleError.value.isNotEmpty(),
            supportingText = {
                if(titleError.value.isNotEmpty()){
                    Text(text = "Please Add a title")
                }
            },
            shape = RoundedCornerShape(200.dp)

        )
        Spacer(modifier = Modifier.height(16.dp))

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = creditUnits.intValue.toString(),
            onValueChange = {onCreditUnitsChanged(creditUnits,it)},
            label = { Text(text = "Credit Units") },
            placeholder = { Text(text = "Credit units") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            shape = RoundedCornerShape(200.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = code.value,
            onValueChange = {onCodeChanged(code,it)},
            label = { Text(text = "Code") },
            placeholder = { Text(text = "Course code") },
            shape = RoundedCornerShape(200.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Options are the names of the CourseUnitTier entries, so tier holds a name string rather
        // than an enum value.
        SelectTextField(selectedValue = tier.value, options = CourseUnitTier.entries.map { it.name }, label = "tier", onValueChangedEvent = {onTierChanged(tier,it)})

        Spacer(modifier = Modifier.height(16.dp))


        Button(
            modifier = Modifier
                .padding(vertical = 32.dp)
                .fillMaxWidth(),
            onClick = {
                if(title.value.isEmpty()){
                    titleError.value = "Please Add a title"
                }else{
                    showDialog.value = true
                }
            }
        ) {
            Text(text = "Save")
        }

        Spacer(modifier = Modifier.height(16.dp))

        if(showDialog.value){
            DataCautionDialog(
                positiveText = "add",
                negativeText = "cancel",
                onReject = {dismissDialog(showDialog)},
                onConfirm = {
                    showDialog.value = false
                    onSubmit(CourseUnit(title = title.value, creditUnits = creditUnits.intValue, code = code.value, tier = tier.value))
                }
            )
        }

    }

}


private fun onTierChanged(
    tier: MutableState<String>,
    value: String
) {
    tier.value = value
}

/**
 * Any keystroke clears the error, so the message stays shown only until the title is edited again.
 */
private fun onTitleChanged(
    titleError: MutableState<String>,
    title: MutableState<String>,
    value: String,
) {
    titleError.value = ""
    title.value = value
}

private fun onCodeChanged(
    code: MutableState<String>,
    value: String,
) {
    code.value = value
}

/**
 * Text that does not parse as an Int becomes 0: "12" gives 12, while "1a", "" or a number too
 * large for Int give 0.
 */
private fun onCreditUnitsChanged(
    creditUnits: MutableIntState,
    value: String
) {
    val credits = value.toIntOrNull()
    creditUnits.intValue = credits ?: 0
}

private fun dismissDialog(showDialog: MutableState<Boolean>) {
    showDialog.value = false
}
