/*
 * Renders the two password inputs of an auth form, each a single-line outlined field whose text
 * and error message come from the caller while the show/hide toggle lives inside the field. Typed
 * text only leaves through onValueChange, so the caller must pass the updated string back in as
 * the value or the field will not change. A non-empty error turns on error styling and shows that
 * text under the field. Every IME action key is sent to one handler, so whatever action the
 * keyboard shows, the field either moves focus on or ends input.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * hasNext picks what any keyboard action key does: true moves focus to the next field, false ends
 * input.
 */
@Composable
fun PasswordField(hasNext: Boolean, password: String, error: String, onValueChange: (String) -> Unit) {
    // Starts hidden and survives recomposition. Tapping the trailing icon flips it, which swaps
    // both the icon and the masking transformation.
    var showPassword by remember { mutableStateOf(false) }
    // The empty string is the only no-error value: error = "" gives normal styling, while "Too
    // short" switches to error colors and shows that text below the field.
    val isError = error.isNotEmpty()

    // Moves to the next field when another one follows, otherwise finishes input
    val keyboardAction: KeyboardActionScope.() -> Unit = remember(hasNext) {
        {
            // The remember key rebuilds this lambda only when hasNext changes. The default Next
            // action moves focus onward, and the default Done action closes the keyboard.
            defaultKeyboardAction(if (hasNext) ImeAction.Next else ImeAction.Done)
        }
    }
    // RoundedCornerShape(300.dp) is a percent; oversized corners are clamped, giving a pill shape.
    OutlinedTextField(
        value = password,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Password") },
        leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
        trailingIcon = {
            Icon(
                imageVector = if (showPassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                contentDescription = "Password",
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.7f)
                    .clickable { showPassword = !showPassword }
            )
        },
        supportingText = { Text(error) },
        isError = isError,
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        keyboardActions = KeyboardActions(
            onDone = keyboardAction,
            onGo = keyboardAction,
            onNext = keyboardAction,
            onPrevious = keyboardAction,
            onSearch = keyboardAction,
            onSend = keyboardAction,
        ),
        singleLine = true,
        shape = RoundedCornerShape(300.dp),
    )
}

/**
 * Behaves like PasswordField with hasNext fixed to false. It does not compare its value with the
 * first password; any match check is left to the caller.
 */
@Composable
fun ConfirmPasswordField(password: String, error: String, onValueChange: (String) -> Unit) {
    // Kept apart from PasswordField's toggle, so revealing one field leaves the other masked.
    var showRePassword by remember { mutableStateOf(false) }
    // The same rule applies as for PasswordField: only an empty error string means no error.
    val isError = error.isNotEmpty()

    // There is no remember key because the action never varies, so the lambda is created once per
    // composition.
    val keyboardAction: KeyboardActionScope.() -> Unit = remember {
        {
            // Input ends whichever action key the keyboard shows, for example Send.
            defaultKeyboardAction(ImeAction.Done)
        }
    }
    // Shape, icon size, alpha and keyboard type match PasswordField so the two fields look and
    // behave alike.
    OutlinedTextField(
        value = password,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Confirm Password") },
        leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
        trailingIcon = {
            Icon(
                imageVector = if (showRePassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                contentDescription = "Password",
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.7f)
                    .clickable { showRePassword = !showRePassword }
            )
        },
        supportingText = { Text(error) },
        isError = isError,
        visualTransformation = if (showRePassword) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        keyboardActions = KeyboardActions(
            onDone = keyboardAction,
            onGo = keyboardAction,
            onNext = keyboardAction,
            onPrevious = keyboardAction,
            onSearch = keyboardAction,
            onSend = keyboardAction,
        ),
        singleLine = true,
        shape = RoundedCornerShape(300.dp),
    )
}
