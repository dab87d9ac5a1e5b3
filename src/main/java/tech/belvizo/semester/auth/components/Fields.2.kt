/*
 * Compose text fields for form input: email, a first/last name pair, phone number and a general
 * field without icons. Each takes its text and an error string from the caller and hands edits
 * back through callbacks. A non-empty error string turns on the field's error state and is shown
 * as supporting text. The email, first-name and phone fields turn any keyboard action into the
 * default Next action, which moves focus onward. The phone field also keeps its own remembered
 * copy of the text.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.materialTypography

@Composable
fun EmailField(
    email: String,
    emailError: String,
    onValueChange: (String) -> Unit
) {
    // An empty string means no error. The supporting text slot is always given, so with no error
    // it shows an empty Text.
    val isError = emailError.isNotEmpty()

    // The field keeps no text of its own: it shows `email` and only reports edits, so the caller
    // must pass the new value back or typed characters will not appear. The 300dp corner radius is
    // larger than the field's height, so the corners are clamped into a pill shape.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = email,
        onValueChange = onValueChange,
        label = {
            Text(text = "Email")
        },
        leadingIcon = {
            Icon(imageVector = Icons.Default.Email, contentDescription = null)
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Next) }),
        isError = isError,
        supportingText = {
            Text(text = emailError, modifier = Modifier.testTag("emailError"))
        },
        shape = RoundedCornerShape(300.dp)
    )
}

@Composable
fun NameFields(
    firstName: String,
    lastName: String,
    firstNameError: String,
    lastNameError: String,
    onFirstNameEdited: (String) -> Unit,
    onLastNameEdited: (String) -> Unit
) {
    // Both fields have weight 1f, so they split the row width equally. The 2dp end and start
    // padding leaves a 4dp gap between them. minimumInteractiveComponentSize keeps each field at
    // least the minimum touch-target size.
    Row {

        val firstNameIsError = firstNameError.isNotEmpty()

        OutlinedTextField(
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(top = 4.dp, end = 2.dp)
                .minimumInteractiveComponentSize(),
            value = firstName,
            onValueChange = onFirstNameEdited,
            label = {
                Text(text = "First name")
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Next) }),
            isError = firstNameIsError,
            supportingText = {
                Text(text = firstNameError)
            },
            shape = RoundedCornerShape(300.dp)
        )

        val lastNameIsError = lastNameError.isNotEmpty()
        // Unlike the first-name field, this one keeps KeyboardActions.Default, so its keyboard
        // action is not remapped to move focus.
        OutlinedTextField(
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(top = 4.dp, start = 2.dp)
                .minimumInteractiveComponentSize(),
            value = lastName,
            onValueChange = onLastNameEdited,
            label = {
                Text(text = "Last name")
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            keyboardActions = KeyboardActions.Default,
            isError = lastNameIsError,
            supportingText = {
                Text(text = lastNameError)
            },
            shape = RoundedCornerShape(300.dp)
        )
    }
}

@Composable
fun PhoneNumberField(
    phoneNumber: String,
    phoneNumberError: String,
    onValueChange: (String) -> Unit
) {

    // The field shows its own remembered copy, seeded once from the parameter.
    var phoneNumber by remember {
        mutableStateOf(phoneNumber)
    }

    val isError = phoneNumberError.isNotEmpty()

    // The edit is written to the local state before it is forwarded, so the field shows the new
    // text even if the caller does not pass it back. Because remember has no key, a different
    // phoneNumber passed in later does not replace what is shown.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = phoneNumber,
        onValueChange = {
            phoneNumber = it
            onValueChange.invoke(phoneNumber)
        },
        label = {
            Text(text = "Phone number")
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Next) }),
        isError = isError,
        supportingText = {
            Text(text = phoneNumberError)
        },
        shape = RoundedCornerShape(300.dp)
    )
}
/**
 * A field without leading icons whose defaults switch features off: an empty hint shows a blank
 * placeholder, and an empty error leaves the error state off. minLines lets the field open taller
 * for multi-line text, and cornerRadius defaults to 20dp rather than the pill shape used above.
 */
@Composable
fun SemesterNoIconsTextField(
    value: String,
    label: String,
    hint: String = "",
    error: String = "",
    minLines: Int = 1,
    cornerRadius: Dp = 20.dp,
    onValueChange: (String) -> Unit
) {

    val isError = error.isNotEmpty()

    // The error text carries the "TextFieldError" test tag so UI tests can find it, as the email
    // field does with "emailError".
    OutlinedTextField(
        value = value,
        onValueChange = {
            onValueChange(it)
        },
        modifier = Modifier
            .fillMaxWidth(),
        label = {
            Text(
                text = label,
                style = materialTypography.labelLarge
            )
        },
        placeholder = {
            Text(text = hint)
        },
        supportingText = {
            Text(
                text = error,
                modifier = Modifier.testTag("TextFieldError")
            )
        },
        isError = isError,
        minLines = minLines,
        shape = RoundedCornerShape(cornerRadius)
    )
}
