/*
 * Builds a form where the user picks which kind of element holds wrong information, fills in the
 * fields that choice needs plus a description, and submits a WrongInformationReport through
 * FeedBackViewModel. All input text and error text live in remembered string states inside
 * ReportWrongInformationForm, and each text field clears its own error when edited. On submit, the
 * top-level validate functions each return an error message or an empty string, and the report
 * goes out only when every result is empty. The selected label decides both which fields appear
 * and which validators demand a value, so the two must stay in step.
 */
package tech.belvizo.semester.feedback.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.CheckBoxComponent
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.feedback.data.models.WrongInformationReport

/**
 * Takes the view model from Hilt by default; the caller supplies the NavController, which is
 * passed on to ReachOutForm.
 */
@Composable
fun ReportWrongInformationForm(
    model: FeedBackViewModel = hiltViewModel(),
    navController: NavController
) {

    // The user's id, first and last name, email and stored phone number all feed the report built
    // on submit.
    val user = LocalUser.current
    // These labels are compared by exact string in the AnimatedVisibility conditions and in every
    // validator, so renaming one means renaming it everywhere; the chosen label is sent as
    // elementWithWrongInformation.
    val list = listOf<String>(
        "University",
        "Course",
        "Course Unit",
        "Notes",
        "Other"
    )
    // An empty string means nothing is selected, which is what validateSelectedElement checks for.
    val selectedElement = remember {
        mutableStateOf("")
    }

    // Each error state holds either a message to show or an empty string meaning valid, and the
    // submit check relies on that convention.
    val selectedElementError = remember {
        mutableStateOf("")
    }

    val description = remember {
        mutableStateOf("")
    }

    val descriptionError = remember {
        mutableStateOf("")
    }

    val other = remember {
        mutableStateOf("")
    }

    val otherError = remember {
        mutableStateOf("")
    }

    // The university, course, course unit and notes values are shared by several panels, so text
    // typed under one selection stays when the user switches to another. All of them are put into
    // the report whatever the final selection is.
    val universityName = remember {
        mutableStateOf("")
    }

    val universityError = remember {
        mutableStateOf("")
    }

    val courseName = remember {
        mutableStateOf("")
    }

    val courseError = remember {
        mutableStateOf("")
    }

    val courseUnitName = remember {
        mutableStateOf("")
    }

    val courseUnitError = remember {
        mutableStateOf("")
    }

    val notesName = remember {
        mutableStateOf("")
    }

    val notesNameError = remember {
        mutableStateOf("")
    }

    // Receives the phone number and consent flag from ReachOutForm. Every validator runs before
    // the combined check, so all failing fields show their messages at once. For example, with
    // "Course" selected, university filled and course and description empty, courseError and
    // descriptionError are set and nothing is submitted.
    val onSubmit: (String, Boolean) -> Unit = { phoneNumber, consent ->

        selectedElementError.value =
            validateSelectedElement(selectedElement = selectedElement.value)
        descriptionError.value = validateDescription(description = description.value)

        otherError.value =
            validateOther(selectedElement = selectedElement.value, other = other.value)

        universityError.value = validateUniversity(
            selectedElement = selectedElement.value,
            universityName = universityName.value
        )

        courseError.value = validateCourse(
            selectedElement = selectedElement.value,
            courseName = courseName.value
        )

        courseUnitError.value = validateCourseUnit(
            selectedElement = selectedElement.value,
            courseUnitName = courseUnitName.value
        )

        notesNameError.value = validateNotes(
            selectedElement = selectedElement.value,
            notesName = notesName.value
        )

        if (selectedElementError.value.isEmpty() && descriptionError.value.isEmpty() && otherError.value.isEmpty() &&
            universityError.value.isEmpty() && courseError.value.isEmpty() && courseUnitError.value.isEmpty() && notesNameError.value.isEmpty()
        ) {
            // updatePhoneNumbers is true only when the user has no phone number stored, for
            // example when user.phoneNumber is "".
            model.submitWrongInfoReport(
                report = WrongInformationReport(
                    requesterId = user.id,
                    requesterName = "${user.firstName} ${user.lastName}",
                    requesterEmail = user.email,
                    requesterPhone = phoneNumber,
                    shouldBeContacted = consent,
                    elementWithWrongInformation = selectedElement.value,
                    description = description.value,
                    university = universityName.value,
                    course = courseName.value,
                    courseUnit = courseUnitName.value,
                    notes = notesName.value,
                    other = other.value
                ),
                updatePhoneNumbers = user.phoneNumber.isEmpty()
            )
        }
    }

    // The trailing lambda is the form body, and the selection error is shown as the page-level
    // error message.
    ReachOutForm(
        toolbarTitle = "Report wrong information",
        pageMessage = "We are really sorry that there are some mistakes with in information contained within the app. Most of it has been collected from within the student community and we apologize for any mistakes we make while trying to insert it into the app. Your report is therefore highly appreciated and will help your current and future course mates significantly. ",
        pageErrorMessage = selectedElementError.value,
        navController = navController,
        showContactNote = true,
        buttonText = "Submit Report",
        onSubmit = onSubmit
    ) {

        // The prompt turns red while a selection error is present. Toggling a checkbox does not
        // reset selectedElementError, so the red stays until onSubmit runs again.
        val textColor = if (selectedElementError.value.isNotEmpty())
            Color.Red
        else
            MaterialTheme.colorScheme.onSurface

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Please Tick the where the you saw the wrong information *",
            color = textColor
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The checkboxes act as a single choice: only the box matching selectedElement is
            // checked, ticking one replaces any earlier pick, and unticking sets the selection
            // back to "".
            list.forEach {
                val selected = selectedElement.value == it
                CheckBoxComponent(
                    selectionOption = it,
                    checked = selected,
                    onToggled = { state ->
                        val newItem = if (!state) "" else it
                        selectedElement.value = newItem
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The free-text location field is shown only for "Other", which matches validateOther
        // requiring it only in that case.
        AnimatedVisibility(visible = selectedElement.value == "Other") {

            SemesterNoIconsTextField(
                value = other.value,
                label = "Where did you see the wrong information?",
                error = otherError.value,
                onValueChange = {
                    other.value = it
                    otherError.value = ""
                }
            )

        }

        // "Notes" shows four fields, matching the four validators that include "Notes":
        // university, course, course unit and notes name.
        AnimatedVisibility(visible = selectedElement.value == "Notes") {

            Column {

                SemesterNoIconsTextField(
                    value = universityName.value,
                    label = "What university has the wrong ${selectedElement.value}?",
                    error = universityError.value,
                    onValueChange = {
                        universityName.value = it
                        universityError.value = ""
                    }
                )

                SemesterNoIconsTextField(
                    value = courseName.value,
                    label = "What Course has the wrong ${selectedElement.value}?",
                    error = courseError.value,
                    onValueChange = {
                        courseName.value = it
                        courseError.value = ""
                    }
                )

                SemesterNoIconsTextField(
                    value = courseUnitName.value,
                    label = "What course unit has the wrong ${selectedElement.value}?",
                    error = courseUnitError.value,
                    onValueChange = {
                        courseUnitName.value = it
                        courseUnitError.value = ""
                    }
                )

                SemesterNoIconsTextField(
                    value = notesName.value,
                    label = "What ${selectedElement.value} has the wrong information?",
                    error = notesNameError.value,
                    onValueChange = {
                        notesName.value = it
                        notesNameError.value = ""
                    }
                )
            }

        }



        // "Course Unit" asks for university, course and course unit, the same set
        // validateUniversity, validateCourse and validateCourseUnit require for this label.
        AnimatedVisibility(visible = selectedElement.value == "Course Unit") {
            Column {

                SemesterNoIconsTextField(
                    value = universityName.value,
                    label = "What university has the wrong ${selectedElement.value}?",
                    error = universityError.value,
                    onValueChange = {
                        universityName.value = it

                        universityError.value = ""
                    }
                )

                SemesterNoIconsTextField(
                    value = courseName.value,
                    label = "What Course has the wrong ${selectedElement.value}?",
                    error = courseError.value,
                    onValueChange = {
                        courseName.value = it
                        courseError.value = ""
                    }
                )

                SemesterNoIconsTextField(
                    value = courseUnitName.value,
                    label = "What ${selectedElement.value} has the wrong information?",
                    error = courseUnitError.value,
                    onValueChange = {
                        courseUnitName.value = it
                        courseUnitError.value = ""
                    }
                )
            }
        }

        // "Course" asks for university and course only, matching the validators that list
        // "Course".
        AnimatedVisibility(visible = selectedElement.value == "Course") {

            Column {

                SemesterNoIconsTextField(
                    value = universityName.value,
                    label = "What university has the wrong ${selectedElement.value}?",
                    error = universityError.value,
                    onValueChange = {
                        universityName.value = it
                        universityError.value = ""
                    }
                )

                SemesterNoIconsTextField(
                    value = courseName.value,
                    label = "What ${selectedElement.value} has the wrong information?",
                    error = courseError.value,
                    onValueChange = {
                        courseName.value = it
                        courseError.value = ""
                    }
                )
            }
        }

        // "University" needs only the university name, the one validator that lists this label.
        AnimatedVisibility(visible = selectedElement.value == "University") {

            SemesterNoIconsTextField(
                value = universityName.value,
                label = "What ${selectedElement.value} has the wrong information?",
                error = universityError.value,
                onValueChange = {
                    universityName.value = it
                    universityError.value = ""
                }
            )
        }

        // The description sits outside every conditional panel, so it is always shown and always
        // validated.
        SemesterNoIconsTextField(
            value = description.value,
            label = "Please tell us more about the wrong information *",
            error = descriptionError.value,
            minLines = 3,
            onValueChange = {
                description.value = it
                descriptionError.value = ""
            }
        )
    }

}

/**
 * Requires a course name when the selection is "Notes", "Course Unit" or "Course". For
 * "University" or "Other" it returns "" even if the name is empty. A name of " " passes, because
 * isEmpty does not trim.
 */
fun validateCourse(selectedElement: String, courseName: String): String {
    return if (listOf(
            "Notes",
            "Course Unit",
            "Course"
        ).contains(selectedElement) && courseName.isEmpty()
    )
        "This information is needed"
    else
        ""
}

/**
 * Requires a course unit name only for "Notes" and "Course Unit"; "Course" with an empty course
 * unit returns "".
 */
fun validateCourseUnit(selectedElement: String, courseUnitName: String): String {
    return if (listOf(
            "Notes",
            "Course Unit"
        ).contains(selectedElement) && courseUnitName.isEmpty()
    )
        "This information is needed"
    else
        ""
}

/**
 * Applies regardless of selection; any non-empty text, whitespace included, passes.
 */
fun validateDescription(description: String): String {
    return if (description.isEmpty())
        "Please describe the resources you want to provide"
    else
        ""
}

/**
 * Only the "Notes" selection needs this value; every other label returns "".
 */
fun validateNotes(selectedElement: String, notesName: String): String {
    return if (selectedElement == "Notes" && notesName.isEmpty())
        "This information is needed"
    else
        ""
}

/**
 * For "Other" with other = "", this returns the message; for any other selection it returns ""
 * whatever the other field holds.
 */
fun validateOther(selectedElement: String, other: String): String {
    return if (selectedElement == "Other" && other.isEmpty())
        "This information is needed"
    else
        ""
}

/**
 * Only the empty string fails, and the form uses "" to mean nothing is ticked.
 */
fun validateSelectedElement(selectedElement: String): String {
    return if (selectedElement.isEmpty())
        "You forgot to select something"
    else
        ""
}

/**
 * Lists the most labels of any validator: every choice except "Other" needs a university name, so
 * "Other" is the only selection that can be submitted without one.
 */
fun validateUniversity(selectedElement: String, universityName: String): String {
    return if (listOf(
            "Notes",
            "Course Unit",
            "Course",
            "University"
        ).contains(selectedElement) && universityName.isEmpty()
    )
        "This information is needed"
    else
        ""
}
