/*
 * Builds a shared contact form screen with a toolbar, a greeting, the page text, an optional
 * error, the caller's own fields, an optional consent checkbox, a phone field and a submit button.
 * The phone number, its error text and the consent flag are held in composition state. On submit
 * the phone number is checked for emptiness, and only then is onSubmit called with the number and
 * the consent flag.
 */
package tech.belvizo.semester.feedback.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.Toolbar
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.core.data.models.LocalUser

/**
 * formFields is drawn inside the scrolling column between the error block and the consent row.
 * onSubmit receives only the phone number and consent, so callers keep the state of their own
 * fields themselves.
 */
@Composable
fun ReachOutForm(
    toolbarTitle: String,
    pageMessage: String,
    pageErrorMessage: String = "",
    navController: NavController,
    showContactNote: Boolean = false,
    buttonText: String,
    onSubmit: (phoneNumber: String, consentToContact: Boolean) -> Unit,
    formFields: @Composable (ColumnScope.() -> Unit)
) {
    // The greeting name, the seeded phone number and whether the phone field appears all come from
    // this composition local.
    val currentUser = LocalUser.current

    // Seeded from the stored phone number, or empty if that yields null; seeded again when the
    // stored numbers change, so a hidden field never leaves it empty.
    var phoneNumber by remember(currentUser.phoneNumber) { mutableStateOf(currentUser.phoneNumber.firstOrNull() ?: "") }
    // Cleared at the start of every submit press, so a message that no longer applies goes away on
    // the next successful try.
    var phoneNumberError by remember { mutableStateOf("") }
    // Starts as true, so when showContactNote is false the checkbox is never drawn and onSubmit
    // always receives true.
    var consentToContact by remember { mutableStateOf(true) }

    Column {
        Toolbar(
            {
                // Leaving through this button pops the back stack without calling onSubmit.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            toolbarTitle,
            {},
        )

        Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()).imePadding()) {
            Text(
                "\uD83D\uDC4B Hey ${currentUser.firstName},",
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.padding(12.dp))
            Text(pageMessage, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.padding(16.dp))

            // The caller controls pageErrorMessage, and this form never sets it. The block fades
            // in while the message is non-empty and fades out when it becomes empty.
            AnimatedVisibility(
                pageErrorMessage.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Text(
                    pageErrorMessage,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.Red, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.padding(16.dp))
            }

            formFields()

            Spacer(Modifier.padding(16.dp))

            if (showContactNote) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        consentToContact,
                        onCheckedChange = { consentToContact = it },
                    )

                    Text("The Semester team can contact me to follow up")
                }
            }

            // The field appears only when the user has no stored numbers. Otherwise phoneNumber
            // already holds the first stored number and is submitted without being shown.
            if (currentUser.phoneNumber.isEmpty()) {
                SemesterNoIconsTextField(
                    error = phoneNumberError,
                    label = "Phone Number",
                    value = phoneNumber,
                    hint = "Enter your phone number",
                    onValueChange = { phoneNumber = it },
                )
                Spacer(Modifier.height(16.dp))
            }

            Spacer(Modifier.padding(16.dp))
            // For example, with no stored numbers and a blank field, a press sets the error and
            // onSubmit is skipped. Any non-empty text passes, because only emptiness is checked.
            Button(
                onClick = {
                    phoneNumberError = ""
                    if (phoneNumber.isEmpty()) {
                        phoneNumberError = "This field is required"
                        // This returns only from the onClick lambda, leaving the composable
                        // unaffected.
                        return@Button
                    }

                    onSubmit(phoneNumber, consentToContact)
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(buttonText)
            }
        }
    }
}
