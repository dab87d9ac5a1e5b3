/*
 * Renders a rounded single-line message box with an animated send icon beside it, and forwards the
 * typed text to the caller's onSend. The text lives in a remembered MutableState that the field,
 * the keyboard Send action and the icon tap all read or write through the private helpers below.
 * Both send paths refuse an empty string with a toast. Otherwise they hide the soft keyboard first
 * and then pass the current text to onSend.
 */
package tech.belvizo.semester.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import tech.belvizo.semester.core.ui.components.LottieIcon
import tech.belvizo.semester.utils.hideSoftKeyboard
import tech.belvizo.semester.utils.toast

@Composable
fun PresentationMessageEntry(onSend: (message: String) -> Unit) {
    // remember keeps the text across recompositions, and starting from the empty string means a
    // send before any typing is rejected.
    val messageState = remember { mutableStateOf("") }
    // Captured here because the helpers are plain functions outside composition and need a Context
    // for the toast and keyboard calls.
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // weight(1f) gives the field all the row width left after the spacer and icon, and
        // ImeAction.Send makes the keyboard show a send key whose action goes to
        // handleKeyboardDone.
        OutlinedTextField(value = messageState.value,
            onValueChange = { setMessageText(messageState, it) },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = { Text(text = "Type a message") },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = { handleKeyboardDone(context,onSend,messageState,this) }
            ),
            shape = RoundedCornerShape(200.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                focusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
            )
        )
        Spacer(Modifier.width(2.dp))
        // max(1, Int.MAX_VALUE - 1) evaluates to Int.MAX_VALUE - 1, so the animation repeats
        // practically without end; tapping the icon runs the same check-and-send path as the
        // keyboard key.
        LottieIcon(
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2FUp%20Arrow%20chat.lottie?alt=media&token=YOUR_STORAGE_TOKEN",
            iterations = max(1, Int.MAX_VALUE - 1),
            color = MaterialTheme.colorScheme.primary,
            onClick = {submitAnswer(context, onSend, messageState) }
        )
    }
}

private fun setMessageText(
    messageState: MutableState<String>,
    text: String
) {
    // Each keystroke replaces the whole value, which recomposes the field with the new text.
    messageState.value = text
}

private fun submitAnswer(
    context: Context,
    onSend: (message: String) -> Unit,
    messageState: MutableState<String>
) {
    // isEmpty rejects only zero-length text, so a message of only spaces passes and is sent
    // unchanged.
    if (messageState.value.isEmpty()) context.toast("Please answer question")
    else {
        // The keyboard is hidden before onSend runs, so it is already closing whatever the
        // callback does next.
        context.hideSoftKeyboard()
        onSend(messageState.value)
    }
}

private fun handleKeyboardDone(
    context: Context,
    onSend: (message: String) -> Unit,
    messageState: MutableState<String>,
    keyboardActionScope: KeyboardActionScope
) {
    // Same check and order as submitAnswer, differing only in the toast text shown on empty input.
    if (messageState.value.isEmpty()) {
        context.toast("Please enter a message")
    } else {
        context.hideSoftKeyboard()
        onSend(messageState.value)
    }
}
