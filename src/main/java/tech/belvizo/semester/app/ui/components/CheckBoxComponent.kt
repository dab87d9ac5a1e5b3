/*
 * Draws a labeled checkbox row that keeps no state of its own. The caller passes `checked` and
 * gets the requested new value through `onToggled`. The caller must store that value and pass it
 * back for the box to change.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The `toggleable` modifier calls `onToggled` with the inverse of `checked`. For example, `false`
 * gives `true`. Padding is applied after `toggleable`, so the 16dp side gaps are also part of the
 * clickable area.
 */
@Composable
fun CheckBoxComponent(
    selectionOption: String,
    checked: Boolean = false,
    onToggled: (Boolean) -> Unit
) {

    // The whole row toggles the option; the checkbox itself only displays the state
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { onToggled(it) }
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `onCheckedChange = null` gives the box no click handling of its own, so each tap goes
        // only to the row. Passing a handler here would make the box a second, separate click
        // target.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(
            text = selectionOption,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }

}

@Preview
@Composable
fun CBCPreview() {
    // `checked` stays false because the empty callback never feeds a new value back.
    return CheckBoxComponent(selectionOption = "Some option", checked = false, onToggled = {})
}
