/*
 * Shows one onboarding step that offers each EducationLevel except EMPTY as a full-width outlined
 * button. Tapping a button stores that level in the view model's state and moves the flow to the
 * next step in a single action.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.EducationLevel
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

@Composable
fun AskForEducationLevel(vm: NewUserOnBoardingViewModel) {
    // EMPTY is filtered out so it can never be chosen, and the remaining buttons keep the enum's
    // declaration order.
    val options = EducationLevel.entries.filter { it != EducationLevel.EMPTY }
    // The rounded background is applied before the padding, so it covers the whole area; the 16dp
    // padding and the system bar insets then push the content inward.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
            .padding(16.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(56.dp))
        Text(
            text = "What is your education level",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(fontSize = 32.sp),
        )
        Spacer(Modifier.height(16.dp))

        // Each button has 8dp of space above and below it, so neighbouring buttons end up 16dp
        // apart.
        options.forEach { option ->
            Spacer(Modifier.height(8.dp))
            // The chosen level is written into the state before onNext is called, and copy
            // replaces only educationLevel.
            OutlinedButton(
                onClick = { vm.updateState { copy(educationLevel = option) }; vm.onNext() },
                modifier = Modifier.fillMaxWidth(),
                shape = shapes.medium,
                border = BorderStroke(1.dp, Color.Gray.copy(alpha = 0.6f)),
            ) {
                // The label is the raw enum constant name, not a translated string.
                Text(text = option.name, modifier = Modifier.padding(vertical = 8.dp))
            }
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}
