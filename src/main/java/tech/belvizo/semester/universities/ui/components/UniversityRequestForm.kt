/*
 * Collects the details of a university the user cannot find and hands them to the view model. A
 * static preview of the same fields comes first. The form reads the current user from the view
 * model's uiState flow and uses that user to prefill country and phone. It keeps each field in
 * remembered state, and on the button press packs every field with the user's id, name and email
 * into a UniversityRequest. The file also adds a String extension that checks for digits only.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.universities.ui.UniversitiesViewModel
import tech.belvizo.semester.universities.ui.UniversityRequest

@Composable
@Preview
fun UniversityRequestFormPreview() {
    // One state string backs all four preview fields, so typing in any field shows the same text
    // in every field.
    var none by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        MyTextField(
            value = none,
            onValueChange = { none = it },
            title = { Text("What is the name of your University?") },
            label = { Text("University Name") },
            onDone = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        MyTextField(
            value = none,
            onValueChange = { none = it },
            title = { Text("In what country is your University?") },
            label = { Text("Country") },
            onDone = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        MyTextField(
            value = none,
            onValueChange = { none = it },
            title = { Text("What course are you studying?") },
            label = { Text("Course Title") },
            onDone = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        MyTextField(
            value = none,
            onValueChange = { none = it },
            title = { Text("Enter your phone number?") },
            label = { Text("Phone Number") },
            onDone = {},
            keyboardType = KeyboardType.Phone
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button(onClick = {}) {
            Text("Submit Request")
        }
    }
}
/**
 * The request for a university that is not listed: its name, country, the course studied and a
 * phone number, sent with the user's details through [UniversitiesViewModel.submitRequestForm].
 */
@Composable
fun UniversityRequestForm(vm: UniversitiesViewModel) {
    // collectAsState recomposes the form on every uiState emission, so user below always reflects
    // the latest emitted value.
    val uiState by vm.uiState.collectAsState()
    val user: User = uiState.user
    var name by remember { mutableStateOf("") }
    // remember runs this initializer only on first composition, so if uiState later delivers a
    // different user, this field keeps its first value. A user with no address starts with an
    // empty country.
    var country by remember { mutableStateOf(user.address?.country ?: "") }
    var courseTitle by remember { mutableStateOf("") }
    // Only the first stored phone number is offered; an empty collection gives an empty field.
    var phone by remember { mutableStateOf(user.phoneNumber.firstOrNull() ?: "") }
    // The contact checkbox starts ticked.
    var shouldBeContacted by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        MyTextField(
            value = name,
            onValueChange = { name = it },
            title = { Text("What is the name of your University?") },
            label = { Text("University Name") },
            onDone = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        MyTextField(
            value = country,
            onValueChange = { country = it },
            title = { Text("In what country is your University?") },
            label = { Text("Country") },
            onDone = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        MyTextField(
            value = courseTitle,
            onValueChange = { courseTitle = it },
            title = { Text("What course are you studying?") },
            label = { Text("Course Title") },
            onDone = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        MyTextField(
            value = phone,
            onValueChange = { phone = it },
            title = { Text("Enter your phone number?") },
            label = { Text("Phone Number") },
            onDone = {},
            keyboardType = KeyboardType.Phone
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = shouldBeContacted, onCheckedChange = { shouldBeContacted = it })
            Text("Contact me when my university is added")
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Values are passed positionally in constructor order and sent as typed, empty strings
        // included. Every press submits again, using the user from the latest composition.
        Button(onClick = {
            vm.submitRequestForm(
                UniversityRequest(
                    name, country, courseTitle, user.id, user.name, user.email, phone, shouldBeContacted
                )
            )
        }) {
            Text("Submit Request")
        }
    }
}

/**
 * True when every character is a digit. Because all is true when there are no characters, an empty
 * string counts as numeric. isDigit also accepts non-ASCII Unicode digits, so "123" is true and
 * "12a" is false.
 */
fun String.isNumeric(): Boolean {
    return this.all { it.isDigit() }
}
