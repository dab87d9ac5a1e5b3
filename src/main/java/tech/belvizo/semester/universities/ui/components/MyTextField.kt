/*
 * Shows a title slot, a 4 dp gap and an outlined one-line field. The caller owns the text: each
 * edit reaches onValueChange, and the field displays only what comes back as value.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.shapes

/**
 * A one-line field under its title. The keyboard's Done key calls onDone.
 */
@Composable
fun MyTextField(
    value: String,
    onValueChange: (String) -> Unit,
    title: @Composable () -> Unit,
    label: @Composable () -> Unit,
    onDone: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        title()
        Spacer(modifier = Modifier.height(4.dp))
        // keyboardType only chooses the keyboard layout and nothing here filters the text. With
        // singleLine and ImeAction.Done the action key shows Done instead of inserting a newline,
        // and pressing it runs onDone.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            singleLine = true,
            shape = shapes.medium,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
        )
    }
}
