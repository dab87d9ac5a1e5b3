/*
 * Shows a feature-request screen built on ReachOutForm and keeps the feature description, its
 * error message and the references text as remembered state. ReachOutForm passes a phone number
 * and a contact-consent flag to onSubmit. onSubmit checks the description and hands a
 * FeatureRequest to the view model. Typing in the description field clears any shown error.
 */
package tech.belvizo.semester.feedback.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.feedback.data.models.FeatureRequest

@Composable
fun FeatureRequestForm(
    model: FeedBackViewModel = hiltViewModel(),
    navController: NavController
) {
    val user = LocalUser.current
    val featureDescription = remember { mutableStateOf("") }
    val featureDescriptionError = remember { mutableStateOf("") }
    val references = remember { mutableStateOf("") }
    // Keyed on model and user, so the callback is rebuilt only when either changes; it reads the
    // state holders at call time, so it always sees the current text.
    val onSubmit = remember(model, user) {
        { phoneNumber: String, allowContact: Boolean ->

            if (featureDescription.value.isEmpty()) {
                // Only emptiness is checked, so a description of spaces alone goes through to
                // submission.
                featureDescriptionError.value = "Please describe the feature you wish to have"
            } else {
                // The second argument is true when the signed-in user has no stored phone number;
                // the name is first and last joined by a single space.
                model.submitFeatureRequest(
                    FeatureRequest(
                        user.id,
                        user.firstName + " " + user.lastName,
                        user.email,
                        phoneNumber,
                        allowContact,
                        featureDescription.value,
                        references.value
                    ), user.phoneNumber.isEmpty()
                )

            }
            // The explicit Unit keeps the lambda typed as (String, Boolean) -> Unit, whichever
            // branch runs.
            Unit
        }
    }
    ReachOutForm(
        toolbarTitle = "Feature Request Form",
        pageMessage = "We understand your mind is always boiling with ideas and possibilities. I wish the app could do this, I wish it could also do that. Can you also add this? Yes we want to bring all those wishes to life. Just ask",
        navController = navController,
        showContactNote = true,
        buttonText = "Submit Feature Request",
        onSubmit = onSubmit,
        formFields = {
            SemesterNoIconsTextField(
                value = featureDescription.value,
                label = "Please give us some details about that feature that you want",
                error = featureDescriptionError.value,
                minLines = 3
            ) {
                featureDescription.value = it
                // Clears the error on every edit, so the message shows only until the user starts
                // typing again.
                featureDescriptionError.value = ""
            }
            SemesterNoIconsTextField(
                value = references.value,
                label = "List down any apps that have a similar feature",
                minLines = 3
            ) {
                references.value = it
            }
        }
    )
}
