/*
 * Builds the resource contribution form. The top composable keeps the chosen resource types, a
 * description and their error messages in remembered state. It passes the field UI to ReachOutForm
 * and, on submit, validates the input and sends a ContributionRequest to the view model.
 * ResourceSelection draws one checkbox per fixed resource type and reports ticks and unticks back
 * through callbacks, so the parent's list is the only record of what is selected.
 */
package tech.belvizo.semester.feedback.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.CheckBoxComponent
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.feedback.data.models.ContributionRequest

/**
 * Validation runs only when ReachOutForm calls onSubmit with the entered phone and policy
 * agreement. The checks stop at the first failure, so with an empty description and no ticked
 * types only the description error appears, and the resource error shows on the next submit.
 */
@Composable
fun ContributionRequestForm(
    model: FeedBackViewModel = hiltViewModel(), navController: NavController
) {
    // The signed-in user supplies the requester id, the name, the email and the phone-number
    // emptiness flag passed alongside the request.
    val user = LocalUser.current

    // A state list rather than a plain list, so adding or removing a type recomposes the
    // checkboxes that read it.
    var resourceTypes = remember { mutableStateListOf<String>() }
    // An empty string means no error. Ticking a type clears the resource error, but unticking does
    // not.
    var resourceError by remember { mutableStateOf("") }
    var resourcesDescription by remember { mutableStateOf("") }
    var resourcesDescriptionError by remember { mutableStateOf("") }

    ReachOutForm(
        toolbarTitle = "Resource Contribution Form",
        pageMessage = "Thank you for choosing to contribute. You are about to leave a long lasting impact on your current and future class mates and course mates. Please begin by ticking the type of resource you want to contribute. It could be Notes, Past papers or both.",
        buttonText = "Submit Contribution Request",
        formFields = {

            ResourceSelection(onSelect = {
                resourceError = ""
                resourceTypes.add(it)
            }, onDeselect = {
                resourceTypes.remove(it)
            }, error = resourceError, selectedResources = resourceTypes)


            SemesterNoIconsTextField(
                label = "Please tell us more about the resources you want to provide *",
                value = resourcesDescription,
                onValueChange = {
                    resourcesDescription = it
                    resourcesDescriptionError = ""
                },
                error = resourcesDescriptionError,
                minLines = 3
            )

        },
        showContactNote = true,
        onSubmit = { phone, agreeToPolicy ->
            if (resourcesDescription.isEmpty())
                resourcesDescriptionError = "Please describe the resources you want to provide"
            else if (resourceTypes.isEmpty())
                resourceError = "No resource is selected"
            else
                model.submitContributionRequest(
                    ContributionRequest(
                        requesterId = user.id,
                        requesterName = "${user.firstName} ${user.lastName}",
                        requesterEmail = user.email,
                        requesterPhone = phone,
                        shouldBeContacted = agreeToPolicy,
                        resourceTypes = resourceTypes,
                        resourceDescription = resourcesDescription
                    ), user.phoneNumber.isEmpty()
                )
        }, navController = navController
    )
}


/**
 * Stateless: each box's ticked state is read from selectedResources on every recomposition, and a
 * toggle only calls onSelect or onDeselect, so a box shows as ticked only once the caller has
 * added the value.
 */
@Composable
private fun ResourceSelection(
    onSelect: (String) -> Unit,
    onDeselect: (String) -> Unit,
    error: String,
    selectedResources: List<String>
) {
    // These labels are also the values stored in the parent's list and submitted as resource
    // types, so renaming one changes what is sent.
    val resources = listOf("Notes", "Past Papers", "Course Units")
    // The label switches to the error colour while an error message is set
    val color = if (error.isNotEmpty()) Color.Red else MaterialTheme.colorScheme.onSurface
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = "Please Tick the resource type *", color = color)

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Membership is an exact string match. For example, ticking "Notes" calls
        // onSelect("Notes"), and on the next recomposition contains("Notes") is true.
        resources.forEach { resource ->
            val isChecked = selectedResources.contains(resource)
            CheckBoxComponent(selectionOption = resource,
                checked = isChecked,
                onToggled = { checked ->
                    if (checked) onSelect(resource) else onDeselect(resource)
                })
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}
