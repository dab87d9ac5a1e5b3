/*
 * Renders the input step for proposing a new value for one field, picking a layout from the
 * field's EditableFieldType. The class takes its callbacks and the dialog's state holders as
 * constructor parameters and reads and writes them during composition. Image types collect picked
 * images in the images list and copy it into fieldValueState. Number, string and select types edit
 * textState and report problems through textErrorState. Each of these layouts ends with the shared
 * Cancel/Continue row, where Continue runs a type-specific check and, only when that check passes,
 * sets showCautionDialogState; whoever observes that flag decides what follows.
 */
package tech.belvizo.semester.universities.ui.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.SelectTextField
import tech.belvizo.semester.core.data.models.EditableDataField
import tech.belvizo.semester.core.data.models.EditableFieldType
import tech.belvizo.semester.core.data.models.ImageItem

/**
 * Every constructor parameter is either a callback or a state holder passed in, so each write made
 * here lands directly in the caller's state and is seen by the rest of the dialog.
 */
internal class ProposeDataUpdateLayoutLambda4(
    private val onDismiss: () -> Unit,
    private val images: SnapshotStateList<ImageItem>,
    private val fieldValueState: MutableState<Any>,
    private val isErrorState: MutableState<String>,
    private val showCautionDialogState: MutableState<Boolean>,
    private val fields: List<EditableDataField>,
    private val fieldNameState: MutableState<String>,
    private val textState: MutableState<String>,
    private val textErrorState: MutableState<String>,
    private val currentFieldState: MutableState<EditableDataField>,
) {

    /**
     * The type argument alone selects the branch. fieldValueState is read as a list of ImageItem
     * for image types and as a String for the others.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, type: EditableFieldType) {
        when (type) {
            // No layout and no Cancel/Continue row is shown for this type.
            EditableFieldType.ListOfString -> {}

            EditableFieldType.Image, EditableFieldType.ListOfImages -> {
                // The single picker yields a Uri? and the multiple picker a List<Uri>; the
                // out-projected result type lets one launcher variable hold either contract.
                val contract: ActivityResultContract<PickVisualMediaRequest, out Any?> =
                    if (type == EditableFieldType.Image) PickVisualMedia() else PickMultipleVisualMedia()
                // The result callback handles both shapes; a cancelled single pick returns null,
                // which falls to the else case and adds nothing.
                val launcher = rememberLauncherForActivityResult(contract) { result ->
                    // a single pick gives one Uri, a multiple pick a list of them
                    val uris = when (result) {
                        is Uri -> listOf(result)
                        is List<*> -> result.filterIsInstance<Uri>()
                        else -> emptyList()
                    }
                    // Picks are appended, never replaced, so picking the same image twice gives
                    // two tiles; fieldValueState is left unchanged until a tile is removed or
                    // Continue passes.
                    images.addAll(uris.map { ImageItem(it.toString()) })
                }
                // Keyed on Unit, this runs once when the branch enters composition. The isEmpty
                // guard stops stored images being added again on top of a list that already has
                // items. For example, a stored [a, b] with images empty becomes images [a, b], and
                // elements that are not ImageItem are dropped.
                LaunchedEffect(Unit) {
                    // start from the images the field already holds
                    val current = fieldValueState.value
                    if (current is List<*> && images.isEmpty()) {
                        images.addAll(current.filterIsInstance<ImageItem>())
                    }
                }
                Spacer(Modifier.width(16.dp))
                // With two fixed columns, the picker button and the action row span both columns
                // while tiles fill in pairs: three images give the rows button, [1, 2], [3],
                // actions.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(8.dp),
                    content = {
                        // --- Picker Button ---
                        item(span = { GridItemSpan(2) }) {
                            // The same ImageOnly request is used for both contracts, and each
                            // press appends, so an Image field can also gather several images
                            // through repeated presses.
                            Button(onClick = { launcher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }) {
                                Text("Add image")
                            }
                        }

                        // --- Image Tiles ---
                        itemsIndexed(images) { index, _ ->
                            OutlinedButton(onClick = {
                                images.removeAt(index)
                                fieldValueState.value = images.toList()
                            }) {
                                // Labels are 1-based positions. The click handler removes by index
                                // and writes a copy of the list to fieldValueState, so removing
                                // tile 1 of 3 relabels the remaining tiles 1 and 2.
                                Text("${index + 1}")
                            }
                        }

                        // --- Action Buttons ---
                        item(span = { GridItemSpan(2) }) {
                            Column {
                                // An empty string means no error, so the message row appears only
                                // after the Continue check has set one.
                                if (isErrorState.value.isNotEmpty()) {
                                    Text(isErrorState.value)
                                }
                                submitButton(onDismiss, showCautionDialogState) {
                                    // An empty list is refused. Otherwise a copy is stored before
                                    // the check returns true, so fieldValueState already holds the
                                    // final list when the caution dialog opens.
                                    if (images.isEmpty()) {
                                        isErrorState.value = "No image selected"
                                        false
                                    } else {
                                        // toList makes a new list, so later edits to images do not
                                        // change the stored value until it is written again.
                                        fieldValueState.value = images.toList()
                                        true
                                    }
                                }
                            }
                        }
                    }
                )
            }

            // Number and String share this layout; the only difference is the extra integer check
            // in the Continue validation.
            EditableFieldType.Number, EditableFieldType.String -> {
                Column {
                    // The safe cast shows the current-value row only when fieldValueState holds a
                    // String; any other value hides the row instead of throwing.
                    val value = fieldValueState.value as? String
                    if (value != null) {
                        Spacer(Modifier.height(16.dp))
                        Row {
                            val fieldName = fieldNameState.value
                            Text("$fieldName: ")
                            Spacer(Modifier.width(4.dp))
                            Text(value)
                        }
                    }
                    Spacer(Modifier.height(16.dp))

                    val text = textState.value

                    val isErrorMsg = textErrorState.value
                    // The error message doubles as the error flag: any non-empty text marks the
                    // field as invalid.
                    val isError = isErrorMsg.isNotEmpty()
                    // Every keystroke clears the error, so a message disappears as soon as the
                    // user edits the text again.
                    OutlinedTextField(
                        value = text,
                        onValueChange = {
                            textErrorState.value = ""
                            textState.value = it
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(fieldNameState.value) },
                        placeholder = { Text(fieldNameState.value) },
                        supportingText = { Text(textErrorState.value) },
                        isError = isError,
                        shape = RoundedCornerShape(200.dp),
                    )
                    Spacer(Modifier.height(16.dp))

                    // Action Buttons
                    submitButton(onDismiss, showCautionDialogState) {
                        // returns whether the entered text may be submitted, setting the error otherwise
                        if (currentFieldState.value.default == textState.value) {
                            // Text equal to the current field's default is refused. This runs
                            // before the emptiness check, so
                            // empty text matching an empty default reports this message.
                            textErrorState.value = "Nothing has Changed"
                            false
                        } else if (textState.value.isEmpty()) {
                            textErrorState.value = "This field is empty"
                            false
                        } else if (type == EditableFieldType.Number && textState.value.toIntOrNull() == null) {
                            // toIntOrNull accepts an optional sign and only values within Int
                            // range, so "-5" passes while "2.5" and "3000000000" are refused.
                            textErrorState.value = "This must be a digit containing any of 01234567890"
                            false
                        } else {
                            // Passing only opens the caution dialog; unlike the image branch,
                            // textState is not copied into fieldValueState here.
                            true
                        }
                    }
                }
            }

            // Works like the text branch, but the input is a selection from the current field's
            // options and there is no integer check.
            EditableFieldType.Select -> {
                Column {
                    val value = fieldValueState.value as? String
                    if (value != null) {
                        Spacer(Modifier.height(16.dp))
                        Row {
                            Text("${fieldNameState.value}: ")
                            Spacer(Modifier.width(4.dp))
                            Text(value)
                        }
                    }
                    Spacer(Modifier.height(16.dp))

                    val text = textState.value

                    // Options are read from currentFieldState on each composition, so changing the
                    // current field changes the choices offered.
                    val list = currentFieldState.value.selectOptions

                    val fieldName = fieldNameState.value

                    // Choosing an option clears the error and stores the choice in textState, the
                    // same way typing does in the text branch.
                    SelectTextField(
                        selectedValue = text,
                        options = list,
                        label = fieldName,
                        onValueChangedEvent = {
                            textErrorState.value = ""
                            textState.value = it
                        },
                    )
                    Spacer(Modifier.height(16.dp))

                    // Action Buttons
                    submitButton(onDismiss, showCautionDialogState) {
                        // returns whether the chosen option may be submitted, setting the error otherwise
                        if (currentFieldState.value.default == textState.value) {
                            // As with text fields, an option equal to the current field's default
                            // is refused, and this runs before the emptiness check.
                            textErrorState.value = "Nothing has Changed"
                            false
                        } else if (textState.value.isEmpty()) {
                            textErrorState.value = "This field is empty"
                            false
                        } else {
                            // As in the text branch, a passing check leaves fieldValueState
                            // untouched and only lets the caution dialog open.
                            true
                        }
                    }
                }
            }
        }
    }
}

/**
 * Cancel / continue row; continue opens the caution dialog only when the input is valid.
 */
@Composable
private fun submitButton(onDismiss: () -> Unit, showCautionDialog: MutableState<Boolean>, isValid: () -> Boolean) {
    // Both buttons have weight 1f, so they split the row width equally around the 16 dp spacer.
    Row(modifier = Modifier.fillMaxWidth()) {
        // Cancel calls onDismiss directly, with no validation and no change to any state here.
        TextButton(onClick = onDismiss, modifier = Modifier.padding(vertical = 32.dp).fillMaxWidth().weight(1f)) {
            Text(text = "Cancel")
        }
        Spacer(modifier = Modifier.width(16.dp))
        // isValid runs on every press and may write an error message as a side effect. This
        // function only ever sets the dialog flag to true, never back to false.
        Button(
            onClick = { if (isValid()) showCautionDialog.value = true },
            modifier = Modifier.padding(vertical = 32.dp).fillMaxWidth().weight(1f)
        ) {
            Text(text = "Continue")
        }
    }
}
