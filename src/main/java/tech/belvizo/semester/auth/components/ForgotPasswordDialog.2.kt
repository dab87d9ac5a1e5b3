/*
 * Shows a modal dialog that asks for an email address and asks Firebase Authentication to send a
 * password reset email to it. Three remembered states drive the dialog: the typed email, an error
 * message and a loading flag. Pressing the button first checks the address locally with isEmail
 * and only then makes the network call. Success reports true through onDismiss, while dismissing
 * the dialog reports false. Failures stay inside the dialog as text under the field.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.material3.MaterialTheme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.google.firebase.auth.FirebaseAuth

import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.utils.isEmail

@Composable
fun RecoverPasswordDialog(onDismiss: (Boolean) -> Unit = {}) {
    // All three states are remembered, so they keep their values across recompositions but start
    // fresh each time the dialog enters composition.
    var email by remember { mutableStateOf("") }
    // An empty string means "no error", and any other text is shown under the field and turns it
    // red.
    var emailError by remember { mutableStateOf("") }
    // Set to true when the button is pressed, and back to false once local validation fails or the
    // Firebase call completes.
    var loading by remember {
        mutableStateOf(false)
    }

    // Tapping outside the dialog or pressing back reports false, so the caller can tell a cancel
    // apart from a sent email, which reports true.
    Dialog(
        onDismissRequest = { onDismiss(false) }
    ) {
        // The clip comes before the background, so the rectangular fill is cut to the large
        // rounded shape, and the padding after it keeps content inset over that fill.
        CenteredColumn(
            modifier = Modifier
                .clip(shapes.large)
                .background(color = MaterialTheme.colorScheme.primaryContainer, shape = RectangleShape)
                .padding(16.dp)
                .wrapContentSize()
        ) {
            Text(
                "We are sorry to hear that you lost your password, " +
                        "\n\nTo help you out, please provide the email address associated with your account and we'll send you a password reset link " +
                        "\n\nOnce received, please follow the instructions to create a new password. If you don't see the email in your inbox, please check your spam or junk folder." +
                        "\n\nPlease note that for security reasons, the link will only be valid for a limited time. If you don't reset your password within this time frame, you'll need to request another link."
            )
            // A Spacer has no size of its own, so 16dp of padding on every side makes a 32dp gap.
            Spacer(modifier = Modifier.padding(16.dp))


            val emailHasError = emailError.isNotEmpty()


            // Editing clears the error before storing the new text, so the error styling goes away
            // as soon as the user types.
            OutlinedTextField(
                value = email,
                onValueChange = {
                    emailError = ""
                    email = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text("Email")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Email, contentDescription = null)
                },
                isError = emailHasError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                // Every IME action falls back to moving focus to the next field
                keyboardActions = KeyboardActions(
                    onAny = {
                        defaultKeyboardAction(ImeAction.Next)
                    }
                ),
                supportingText = {
                    Text(
                        text = emailError,
                        modifier = Modifier.testTag(
                            "emailError"
                        )
                    )
                },
                shape = RoundedCornerShape(300.dp)
            )

            Button(
                onClick = {
                    loading = true
                    if (!email.isEmail()) {
                        // An invalid address stops here, so Firebase is never called and the
                        // loading state is undone at once.
                        emailError = "The email is invalid"
                        loading = false
                    } else {
                        // The listener runs asynchronously, so the spinner stays visible until
                        // Firebase answers.
                        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful)
                                    onDismiss(true)
                                else
                                    emailError = task.exception?.message.toString()

                                // Runs after both outcomes, so the button always returns to its
                                // label once the request finishes.
                                loading = false
                            }
                    }
                }) {
                // The two blocks use opposite conditions, so the button shows either the label or
                // the spinner and animates between them.
                AnimatedVisibility(visible = !loading) {
                    Text("Send")
                }
                AnimatedVisibility(visible = loading) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
