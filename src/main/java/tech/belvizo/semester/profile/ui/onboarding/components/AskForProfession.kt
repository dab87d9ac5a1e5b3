/*
 * Onboarding step that collects a career field. The text field is controlled: it shows the
 * careerField held in the view model's post-registration state, and every keystroke goes back
 * through updateState. The next composition then shows the stored value. The Submit button only
 * asks the view model to advance and passes no value, so the next step must read the field from
 * that shared state.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

/**
 * Asks for the user's career field. Typing writes straight into the onboarding state; Submit moves
 * to the next step, where the field shapes the generated preference topics.
 */
@Composable
fun AskForProfession(viewModel: NewUserOnBoardingViewModel) {
    // Collecting the state is what makes typed characters appear, since the field has no local
    // copy of its text.
    val postRegUiState by viewModel.postRegUiState.collectAsState()
    OnBoardingContentBackground {
        Spacer(Modifier.size(56.dp))
        Text(
            "What is your career field?",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(fontSize = 28.sp)
        )
        Spacer(Modifier.size(32.dp))
        OutlinedTextField(
            value = postRegUiState.careerField,
            onValueChange = { field -> viewModel.updateState { copy(careerField = field) } },
            label = { Text("Career Field") },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.size(16.dp))
        // onNext is called whatever the field holds, including an empty string.
        Button(onClick = { viewModel.onNext() }, modifier = Modifier.fillMaxWidth()) {
            Text("Submit", fontSize = 16.sp, textAlign = TextAlign.Center)
        }
    }
}
