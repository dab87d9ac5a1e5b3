/*
 * Shows a bug-report form inside ReachOutForm, keeping three text inputs and two error messages in
 * remembered state. When the user submits, it checks the two required fields in order and sets the
 * error for the first empty one. Otherwise it builds a BugReport from the current LocalUser, the
 * phone values that ReachOutForm passes in and the three inputs, then hands it to the view model.
 */
package tech.belvizo.semester.feedback.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.feedback.data.models.BugReport

@Composable
fun BugReportForm(model: FeedBackViewModel = hiltViewModel(), navController: NavController) {
    // The user comes from a composition local, and its id, names, email and phone number feed the
    // report.
    val user = LocalUser.current
    var description by remember { mutableStateOf("") }
    // An empty string means no error is shown; submit sets it and any edit to the field clears it.
    var descriptionError by remember { mutableStateOf("") }
    var whatWereYouDoing by remember { mutableStateOf("") }
    var whatWereYouDoingError by remember { mutableStateOf("") }
    // This optional field has no error state and is never validated.
    var whatShouldWeDo by remember { mutableStateOf("") }

    ReachOutForm(
        toolbarTitle = "Report An Issue",
        pageMessage = "We are sorry that you are experiencing some difficulties using the app while studying, try to tell us what the problem is so that we can solve it immediately.",
        navController = navController,
        showContactNote = true,
        buttonText = "Report Issue",
        onSubmit = { phoneNumber, withPhoneNumber ->
            when {
                // The branches are checked in order, so if both required fields are empty only the
                // description error shows until that field is filled.
                description.isEmpty() -> descriptionError = "Please describe the problem"
                whatWereYouDoing.isEmpty() -> whatWereYouDoingError =
                    "Give us a hint about what you were doing in the app when you encountered the issues"
                else -> {
                    // The name joins first and last with a space (first "A", last "B" gives "A
                    // B"); the second argument is true when the stored phone number is empty.
                    model.reportAnIssue(
                        BugReport(
                            user.id,
                            "${user.firstName} ${user.lastName}",
                            user.email,
                            phoneNumber,
                            withPhoneNumber,
                            description,
                            whatWereYouDoing,
                            whatShouldWeDo,
                        ), user.phoneNumber.isEmpty()
                    )
                }
            }
        }
    ) {
        SemesterNoIconsTextField(
            value = description,
            onValueChange = {
                description = it
                descriptionError = ""
            },
            label = "Please describe the problem you encountered *",
            error = descriptionError
        )
        SemesterNoIconsTextField(
            value = whatWereYouDoing,
            onValueChange = {
                whatWereYouDoing = it
                whatWereYouDoingError = ""
            },
            label = "What were you doing when you encountered the problem?",
            error = whatWereYouDoingError
        )

        // minLines = 3 gives a taller box for free text, and no error is passed.
        SemesterNoIconsTextField(
            value = whatShouldWeDo,
            onValueChange = {
                whatShouldWeDo = it
            },
            minLines = 3,
            label = "What are your general thoughts about the issue?",
        )
    }
}
