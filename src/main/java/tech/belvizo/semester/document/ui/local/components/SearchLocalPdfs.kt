/*
 * Renders a full-width rounded search field and forwards the typed text to onSearchQueryChanged.
 * The text lives in local saveable state, so the caller only receives the query and cannot set or
 * clear it from outside. The default no-op callback lets the field be shown without a listener.
 */
package tech.belvizo.semester.document.ui.local.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SearchLocalPdfs(
    onSearchQueryChanged : (String) -> Unit = {}
) {
    // The Column only wraps the field and adds no arrangement of its own.
    Column {
        // rememberSaveable keeps the query across configuration changes such as rotation; after
        // the user clears the field, the callback receives an empty string.
        var query by rememberSaveable { mutableStateOf("") }
        // query is updated before the callback, so each keystroke reports the full current text
        // (typing "ab" reports "a" then "ab"). The keyboard's send action reports the same text
        // again. The background is clipped to the same 16.dp rounded shape as the outline so the
        // fill stays inside the corners.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                    RoundedCornerShape(16.dp)
                ),
            value = query,
            onValueChange = {
                query = it
                onSearchQueryChanged(query)
            },
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text("Search your pdfs...",
                    fontSize = 12.sp
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSend = {
                    onSearchQueryChanged(query)
                }
            ),
            shape = RoundedCornerShape(16.dp)
        )
    }
}
