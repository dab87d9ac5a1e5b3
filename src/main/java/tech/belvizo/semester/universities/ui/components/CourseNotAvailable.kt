/*
 * Shows a prompt to search for a course and a Search button that asks the view model to start
 * course inference for the given name. It observes the view model's uiState. Whenever the
 * course-inference error changes, a LaunchedEffect rewrites a local error message, and the button
 * also sets that message when the name is empty. Any message appears in the error color above the
 * prompt.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel

@Composable
fun CourseNotAvailable(courseName: String = "", vm: UniversityDetailsViewModel) {
    val state by vm.uiState.collectAsState()
    // Kept in remember so it survives recomposition. Both the effect below and the button's click
    // handler write it, so the latest write wins.
    var errorMessage by remember { mutableStateOf("") }

    // Keyed on the error string, so it reruns only when that string changes. A non-empty error
    // becomes a fixed retry message, and an empty one clears any message, including the
    // required-name one.
    LaunchedEffect(state.error.courseInference) {
        errorMessage = if (state.error.courseInference.isNotEmpty()) {
            "Could not get AI suggestions, Please try again."
        } else {
            ""
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty string means no error, so nothing is drawn here.
        if(errorMessage.isNotEmpty()){
            Text(
                errorMessage,
                color = MaterialTheme.colorScheme.error
            )
        }
        Text(
            "Search for your course",
            modifier = Modifier.alpha(.50f),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Type out your course name and click search to find your course",
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center
        )
        Button(
            onClick = {
                if (courseName.isEmpty()) {
                    // The courseName default is empty, so omitting it leads here. No inference
                    // starts, and the message stays until the effect next rewrites it.
                    errorMessage = "The course name is required"
                } else {
                    vm.startCoursesInference(courseName)
                }
            },
            modifier = Modifier
                          .fillMaxWidth(1f)
                          .padding(16.dp)
        ) {
            Text("Search")
        }

    }
}
