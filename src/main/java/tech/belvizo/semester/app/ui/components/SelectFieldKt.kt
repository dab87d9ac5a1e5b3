/*
 * Shows a read-only outlined text field that opens a dropdown of string options and reports the
 * picked option through onValueChangedEvent, so the caller owns selectedValue and must pass the
 * new value back in. A local list copies the options and, when newFieldText is not empty, adds
 * that text as one extra last entry. The dropdown draws that last entry as a full-width button
 * that calls onNewFieldClicked instead of selecting a value.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectTextField(
    selectedValue: String,
    options: List<String>,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    label: String,
    newFieldText: String = "",
    onNewFieldClicked: () -> Unit = {},
    onValueChangedEvent: (String) -> Unit,
) {
    // Saveable, so an open menu stays open after the state is restored; the option list below is
    // plain remembered state and is refilled by the effect instead.
    var expanded by rememberSaveable { mutableStateOf(false) }
    val finalOptions = remember { mutableStateListOf<String>() }

    // Rebuild the option list, appending the new-field entry when one is given
    LaunchedEffect(key1 = options) {
        // Clearing first keeps a new options list from stacking onto the previous entries.
        finalOptions.clear()
        finalOptions.addAll(options)
        if (newFieldText.isNotEmpty()) {
            finalOptions.add(newFieldText)
        }
    }

    // Tapping the anchor flips the open state, so a second tap closes the menu.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
        modifier = modifier,
    ) {
        // Being read-only with an empty change handler, the field's text changes only when the
        // caller passes a new selectedValue.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = { /* Don't need to change, so nothing will happen here */ },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = { Text(label) },
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            isError = isError,
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            }
        ) {
            // With options ["A", "B"] and newFieldText "New", the list has three entries: indices
            // 0 and 1 become menu items, and index 2 is the button. Because the check uses the
            // index, an option equal to newFieldText still shows as a normal item.
            finalOptions.forEachIndexed { index, option ->
                if (newFieldText.isEmpty() || index < finalOptions.size - 1) {
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            expanded = false
                            onValueChangedEvent(option)
                        }
                    )
                } else {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Closes the menu before running the caller's add action, as the item
                        // clicks do.
                        OutlinedButton(
                            onClick = {
                                expanded = false
                                onNewFieldClicked()
                            },
                            modifier = Modifier.fillMaxWidth(1f)
                        ) {
                            Icon(Icons.Default.Add, "Add new unit/ module")
                            Text(option)
                        }
                    }
                }
            }
        }
    }
}
