/*
 * Builds the rename sheet inside a caller-supplied column: a title, a name field seeded from the
 * view model's local document, a suggestion button and a confirm button. Three pieces of
 * remembered state are shared by the field, suggestDocumentName and both buttons: the current
 * text, whether it counts as edited, and whether a suggestion is running. Confirming calls
 * renameDocument and then onDismiss, in that order.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import androidx.compose.material3.HorizontalDivider

import kotlinx.coroutines.launch

import tech.belvizo.semester.app.ui.components.AiButton
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.auth.components.SemesterNoIconsTextField
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel

@Composable
fun ColumnScope.RenameDocumentSheet(model: PdfScreenViewModel, onDismiss: () -> Unit) {
    val modifier = Modifier.padding(16.dp)
    Text(
        "Rename Document",
        modifier,
        style = MaterialTheme.typography.titleLarge,
    )
    HorizontalDivider()

    val scope = rememberCoroutineScope()
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current
    // The field is seeded once from the first uiState. Later name changes do not reset it, and a
    // missing document starts it empty.
    val documentName = remember {
        mutableStateOf(
            uiState.localDocument?.name ?: ""
        )
    }
    // This flag gates the Rename button. It stays false until the user types a non-empty value or
    // a suggestion returns one.
    val edited = remember { mutableStateOf(false) }
    val isSuggesting = remember { mutableStateOf(false) }
    val shape = shapes.medium
    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(16.dp))
        // Clearing the field sets edited back to false, so an empty typed name can't be submitted.
        SemesterNoIconsTextField(
            value = documentName.value,
            label = "New Name",
            onValueChange = {
                edited.value = it.isNotEmpty()
                documentName.value = it
            },
        )
        Spacer(Modifier.height(16.dp))
        // isSuggesting is set before launching so both buttons disable at once.
        // suggestDocumentName clears it when done.
        val suggestClick: () -> Unit = remember(scope, model, context) {
            {
                isSuggesting.value = true
                scope.launch {
                    suggestDocumentName(model, context, documentName, isSuggesting, edited)
                }
            }
        }
        AiButton(
            "Suggest Name",
            modifier = Modifier.fillMaxWidth(),
            loading = isSuggesting.value,
            enabled = !isSuggesting.value,
            shape = shape,
            onClick = suggestClick
        )
        Spacer(Modifier.height(16.dp))
        // documentName.value is read at click time, so the latest text is submitted even though
        // the lambda is remembered.
        val buttonClick = remember(model, onDismiss) {
            {
                model.renameDocument(documentName.value)
                onDismiss()
            }
        }
        // The button is disabled during a suggestion so a rename can't run while the field is
        // about to be overwritten.
        Button(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            onClick = buttonClick,
            enabled = edited.value && !isSuggesting.value
        ) {
            Text("Rename")
        }
        Spacer(Modifier.height(32.dp))
    }
}
