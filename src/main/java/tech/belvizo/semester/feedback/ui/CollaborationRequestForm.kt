/*
 * Collects a collaboration proposal inside the shared ReachOutForm layout and passes it to the
 * view model once both fields are filled. Field text and per-field error messages live in
 * remembered Compose state: the two text fields write that state and clear their own error on each
 * edit, while the submit callback reads it. On submit, ReachOutForm supplies the phone and
 * contact-consent values, which are combined with the current LocalUser into a
 * CollaborationRequest.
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
import tech.belvizo.semester.feedback.data.models.CollaborationRequest

@Composable
fun CollaborationRequestForm(model: FeedBackViewModel = hiltViewModel(), navController: NavController){
    val user = LocalUser.current
    var collaborationType by remember { mutableStateOf("") }
    // An empty string means "no error" for both error states, and it is also their starting value.
    var collaborationTypeError by remember { mutableStateOf("") }
    var collaborationDescription by remember { mutableStateOf("") }
    var collaborationDescriptionError by remember { mutableStateOf("") }


    ReachOutForm(
        toolbarTitle = "Collaboration Request Form",
        pageMessage = "We welcome all forms of collaborations, Right now we would like to focus on " +
                "collaborations that will help fellow app users, these could be in form of managing" +
                " courses, sharing relevant notes and past papers, flagging wrong information etc",
        navController = navController,
        onSubmit = remember(model, user) {
            { phone, consentToContact ->
                when {
                    // Checks run in order, so if both fields are empty only the type error is set;
                    // the description error appears on a later submit. A whitespace-only entry is
                    // not empty and passes.
                    collaborationType.isEmpty() -> {
                        collaborationTypeError = "Please tell us how we can collaborate"
                    }
                    collaborationDescription.isEmpty() -> {
                        collaborationDescriptionError = "Could you go in depth with your collaboration idea"
                    }
                    else -> {
                        // The lambda is remembered only per model and user, yet still sees current
                        // text, because each read of a delegated state variable fetches its latest
                        // value. The last argument is true when the user's profile has no phone
                        // number.
                        model.submitCollaborationRequest(
                            CollaborationRequest(
                            requesterId = user.id,
                            requesterName = user.firstName+" "+user.lastName,
                            requesterEmail = user.email,
                            requesterPhone = phone,
                            shouldBeContacted = consentToContact,
                            collaborationType,
                            collaborationDescription
                        ),user.phoneNumber.isEmpty())
                    }
                }
            }
        },
        buttonText = "Submit Collaboration Request",
        showContactNote = true
    ) {
        // Each edit clears this field's error, so a message shows only until the user types again.
        SemesterNoIconsTextField(
            value = collaborationType,
            label = "What can we collaborate on?",
            error = collaborationTypeError,
            onValueChange = {
                collaborationType = it
                collaborationTypeError = ""
            })
        SemesterNoIconsTextField(
            value = collaborationDescription,
            label = "Provide a detailed description on how we can collaborate",
            error = collaborationDescriptionError,
            onValueChange = {
                collaborationDescription = it
                collaborationDescriptionError = ""
            },
            minLines = 3)
    }
}
