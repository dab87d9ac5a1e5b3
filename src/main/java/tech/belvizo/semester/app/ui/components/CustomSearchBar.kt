/*
 * Renders a pill-shaped outlined text field that keeps its own search text and reports it to the
 * caller in two ways. Each edit goes to onTextChange, and onSearch receives the current text when
 * the trailing icon is tapped or the keyboard's search action fires. The text lives only inside
 * the composable, so the caller can observe it but cannot set or clear it.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomSearchBar(
    modifier: Modifier = Modifier,
    placeholder: String = "Search...",
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
        focusedIndicatorColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
        unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
    ),
    onSearch: (String) -> Unit = {},
    onTextChange: (String) -> Unit,
) {
    // Starts empty and survives recomposition through remember, but it is not saved across
    // configuration changes or process death.
    var searchText by remember { mutableStateOf("") }

    // Local state is updated before the callback runs, so the field shows the typed character no
    // matter what the caller does with it.
    val onSearchTextChanged: (String) -> Unit = {
        searchText = it
        onTextChange(it)
    }
    // Unlike the icon button, the keyboard action has no emptiness check, so pressing search on an
    // empty field calls onSearch with an empty string.
    val onKeyboardAction: KeyboardActionScope.() -> Unit = {
        onSearch(searchText)
    }


    // A 200.dp corner radius is larger than the field's height, which makes both ends fully round;
    // the default colors give the same elevated container whether focused or not and a stronger
    // indicator when focused.
    OutlinedTextField(
        modifier = modifier,
        value = searchText,
        onValueChange = onSearchTextChanged,
        textStyle = TextStyle(fontSize = 14.sp),
        placeholder = {
            Text(
                text = placeholder,
            )
        },
        trailingIcon = {
            // Searching from the button is skipped while the field is empty
            IconButton(onClick = {
                if (searchText.isNotEmpty()) {
                    // Passes the text exactly as typed, with no trimming, so a query of only
                    // spaces still goes through.
                    onSearch(searchText)
                }
            }) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search"
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = onKeyboardAction,
        ),
        shape = RoundedCornerShape(200.dp),
        colors = colors,
    )
}
