/*
 * Onboarding step with a single prompt and a Continue button. It opens no document itself: the
 * button only calls the view model's onNext. The step therefore advances whether or not the user
 * acts on the prompt.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

/**
 * Invites the user to open a document of their own; Continue moves to the next onboarding step.
 */
@Composable
fun PromptUserToOpenDocument(vm: NewUserOnBoardingViewModel) {
    OnBoardingContentBackground {
        // The 56dp top spacer matches the one in AskForProfession, so the text sits at the same
        // height on both steps.
        Spacer(Modifier.size(56.dp))
        Text(
            "Open a document you are reading and study it with Semester AI",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.size(32.dp))
        Button(onClick = { vm.onNext() }, modifier = Modifier.fillMaxWidth()) {
            Text("Continue")
        }
    }
}
