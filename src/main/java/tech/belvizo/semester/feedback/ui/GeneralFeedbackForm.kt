/*
 * Renders a feedback screen that collects a rating, three free-text answers and, when the user has
 * no stored phone number, a phone number, all held in remembered local state. The Submit button
 * checks that input in order. If the like and dislike answers are both empty, it shows an error
 * under the dislike field. Otherwise, if the phone number is empty, it shows an error under the
 * phone field. Only when both checks pass does it build a GeneralFeedback from the user and the
 * answers and hand it to the view model's submitFeedback.
 */
package tech.belvizo.semester.feedback.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.components.StarRatingBar
import tech.belvizo.semester.app.ui.components.Toolbar
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.feedback.data.models.GeneralFeedback

/**
 * Both parameters have defaults, so the form can be called with no arguments; the back arrow only
 * pops whichever NavHostController is passed or remembered here.
 */
@Composable
fun GeneralFeedbackForm(model: FeedBackViewModel = hiltViewModel(), navController: NavHostController = rememberNavController()) {
    val user = model.uiState.user

    // Starts at 5f, so the label under the stars reads "5/10" and a form submitted untouched sends
    // "5.0" as the rating string.
    var rating by remember { mutableFloatStateOf(5f) }
    var likeText by remember { mutableStateOf("") }
    var dislikeText by remember { mutableStateOf("") }
    // Set only by the Submit handler and cleared at the start of each press, so an error stays
    // visible while the user edits until the next press.
    var dislikeError by remember { mutableStateOf("") }
    var improveText by remember { mutableStateOf("") }
    // Set by Submit when both the like and dislike answers are empty. Editing either of those two
    // fields resets it to false, but editing the improvement field does not.
    var hasEmptyFeedback by remember { mutableStateOf(false) }
    // Seeded from the first stored number, or empty if there is none. It is seeded again
    // whenever the stored numbers change.
    var phoneNumber by remember(user.phoneNumber) { mutableStateOf(user.phoneNumber.firstOrNull() ?: "") }
    // Like dislikeError, this is reset on each Submit press rather than on each edit.
    var phoneError by remember { mutableStateOf("") }

    Column {
        Toolbar(
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            title = "General Feedback"
        ) {
        }

        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .imePadding()
        ) {

            Text(
                text = "\uD83D\uDC4B Hey ${user.firstName},",
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.padding(12.dp))
            Text(
                text = "We're always looking for ways to improve Semester. " +
                        "If you have any feedback, suggestions, or ideas, we'd love to hear from you!",
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.padding(16.dp))
            AnimatedVisibility(visible = hasEmptyFeedback, enter = expandVertically(), exit = shrinkVertically()) {
            }
            Spacer(Modifier.padding(16.dp))

            Text(
                text = "How would you rate the app so far",
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.padding(4.dp))
            StarRatingBar(rating = rating, onRatingChanged = { rating = it })

            // toInt truncates, so a rating of 7.5f is shown as "7/10" even though the unrounded
            // value is what gets submitted.
            Text(text = "${rating.toInt()}/10", modifier = Modifier.align(Alignment.End))

            Spacer(Modifier.padding(8.dp))

            SemesterNoIconsTextField(likeText, "What do you like about Semester AI?") {
                hasEmptyFeedback = false
                likeText = it
            }

            SemesterNoIconsTextField(
                dislikeText,
                "What don't you like about Semester AI?",
                error = dislikeError
            ) {
                hasEmptyFeedback = false
                dislikeText = it
            }

            // The improvement answer is never checked, so it may be submitted empty.
            SemesterNoIconsTextField(improveText, "How would you like us to improve the app?", minLines = 3) {
                improveText = it
            }

            // The field appears only when no number is stored. When one is stored, phoneNumber
            // already holds the first stored number, so the required-field check below passes
            // without any input.
            if (user.phoneNumber.isEmpty()) {
                SemesterNoIconsTextField(
                    value = phoneNumber,
                    hint = "Enter your phone number",
                    label = "Phone Number",
                    onValueChange = { phoneNumber = it },
                    error = phoneError,
                )
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.padding(16.dp))

            Button(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), onClick = {
                dislikeError = ""
                phoneError = ""
                hasEmptyFeedback = likeText.isEmpty() && dislikeText.isEmpty()
                if (hasEmptyFeedback) {
                    // The phone check is skipped on this press. The phone error appears only on a
                    // later press once at least one of the like or dislike answers has text.
                    if (dislikeText.isEmpty()) dislikeError = "At least tell us about this"
                } else if (phoneNumber.isEmpty()) {
                    phoneError = "This field is required"
                } else {
                    // Arguments are positional: user id, full name built from first and last name,
                    // email, phone, a fixed false, rating text, then the three answers in
                    // on-screen order.
                    val feedback = GeneralFeedback(
                        user.id,
                        "${user.firstName} ${user.lastName}",
                        user.email,
                        phoneNumber,
                        false,
                        rating.toString(),
                        likeText,
                        dislikeText,
                        improveText
                    )
                    // The second argument is true only when the number was typed into this form
                    // rather than taken from the user's stored numbers. The form fields are not
                    // cleared after submitting.
                    model.submitFeedback(feedback, user.phoneNumber.isEmpty())
                }
            }) {
                Text("Submit")
            }
        }
    }
}
