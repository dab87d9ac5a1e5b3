/*
 * Provides an overflow-style menu in which an icon button toggles a remembered expanded flag, and
 * a Material 3 DropdownMenu shows one item per IconText, each with its icon and text. Every change
 * to the flag is reported through onExpandChange, whether it comes from the button, a dismissal or
 * an item click. An item click runs that item's own onClick first and then closes the menu.
 */
package tech.belvizo.semester.app.ui.components.menus

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.WbIridescent
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import tech.belvizo.semester.app.ui.components.IconText

/**
 * Preview with four sample entries that pass only an icon and a label, so no click handler is set.
 */
@Composable
@Preview
private fun DDMPreview() {
    DropDownMenu(
        iconTexts = listOf(
            IconText(Icons.Filled.CalendarMonth, "Calendar"),
            IconText(Icons.Filled.WbIridescent, "Enter"),
            IconText(Icons.AutoMirrored.Filled.Logout, "Logout"),
            IconText(Icons.Filled.Accessibility, "Accessibility"),
        )
    )
}

@Composable
fun DropDownMenu(
    modifier: Modifier = Modifier,
    iconTexts: List<IconText>,
    menuIcon: ImageVector = Icons.Default.MoreVert,
    onExpandChange: (Boolean) -> Unit = {}
) {
    // The open state lives only inside this composable, so callers can observe it through
    // onExpandChange but cannot set it; remember keeps it across recompositions but not across
    // configuration changes.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
    ) {
        // The button toggles the flag and reports the new value: a closed menu reports true and an
        // open one reports false.
        IconButton(onClick = {
            expanded = !expanded
            onExpandChange(expanded)
        }) {
            Icon(imageVector = menuIcon, contentDescription = "Menu")
        }

        // A dismissal (tapping outside or pressing back) always sets the flag to false instead of
        // toggling it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                onExpandChange(false)
            }
        ) {
            // Items appear in list order, and an empty list opens a menu with no entries.
            iconTexts.forEach { iconText ->
                DropdownMenuItem(
                    text = { androidx.compose.material3.Text(text = iconText.text) },
                    onClick = {
                        iconText.onClick()
                        expanded = false
                        onExpandChange(false)
                    },
                    leadingIcon = {
                        Icon(imageVector = iconText.vector, contentDescription = iconText.text)
                    }
                )
            }
        }
    }
}
