/*
 * A Compose form that lets a user choose one editable field, enter a new value or pick images,
 * give a reason, and confirm before a DataUpdate is passed to onSubmit. All form state lives in
 * remembered values inside the Column, and choosing a different field resets the text and images.
 * The Continue button runs a validation lambda that writes an error message, which a
 * LaunchedEffect shows as a toast. Valid input opens a caution dialog, and its Submit button
 * builds the update with the old and new values that match the field's type.
 */
package tech.belvizo.semester.universities.ui.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.SelectTextField
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.EditableDataField
import tech.belvizo.semester.core.data.models.EditableFieldType
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.utils.toast

/**
 * fields must not be empty, because first() throws NoSuchElementException on an empty list;
 * entityId and userData are used only in the DataUpdate built on Submit.
 */
@Composable
fun ProposeDataUpdateLayout(
    entityId: String,
    userData: Student,
    fields: List<EditableDataField>,
    onDismiss: () -> Unit,
    onSubmit: (DataUpdate) -> Unit
) {
    // heightIn comes after verticalScroll, so it bounds the scrolled content at 3000.dp rather
    // than the visible viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .heightIn(max = 3000.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // Set to true only when Continue passes validation; the dialog's Submit, Cancel and
        // outside-dismiss all set it back to false.
        var showCautionDialog by remember { mutableStateOf(false) }

        //for photo upload
        val images = remember { mutableStateListOf<ImageItem>() }

        // remember has no key here, so these initial values are computed once; a later change to
        // fields does not reselect the first field.
        var selectedFieldName by remember {
            mutableStateOf(fields.first().name)
        }

        var currentField by remember {
            mutableStateOf(fields.first())
        }

        // The default's runtime type depends on the field type (String, Int, ImageItem or a list),
        // which is why every read below uses a safe cast.
        var currentDefault by remember {
            mutableStateOf(currentField.default)
        }

        // Holds a message rather than a flag; the empty string means no error.
        var isError by remember {
            mutableStateOf("")
        }

        var text by remember {
            // Only a String default seeds the text, so a first field whose default is an Int
            // starts with empty text.
            mutableStateOf(currentDefault as? String ?: "")
        }

        var reason by remember {
            mutableStateOf("")
        }

        // Keyed on the message, so a toast appears only when the message changes; failing twice in
        // a row with the same message shows a single toast.
        LaunchedEffect(isError){
            if (isError.isNotEmpty()) toast(context, isError)
        }

        // Cancel / continue row; continue opens the caution dialog only when the input is valid
        @Composable
        fun submitButton(isValid: () -> Boolean) {
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(text = "Cancel")
                }
                Spacer(modifier = Modifier.width(16.dp))
                // isValid is evaluated on each click, and on failure it has already set isError.
                Button(
                    onClick = {
                        if (!isValid()) return@Button
                        showCautionDialog = true
                    },
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(text = "Continue")
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Propose Updates",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        SelectTextField(
            selectedFieldName,
            fields.map { it.name },
            label = "What Information do you want to change"
        ) { change ->
            text = ""
            // Clearing first stops a value typed or picked for the previous field from being
            // submitted for the new one.
            images.clear()
            selectedFieldName = change
            // The options come from fields.map, so a match exists; if two fields share a name, the
            // first one wins.
            currentField = fields.firstOrNull { field -> field.name == change }!!

            currentDefault = currentField.default
            // Select fields keep the cleared text after a switch, and a Number field with an Int
            // default also gets "" because of the String cast.
            if (currentField.type == EditableFieldType.String || currentField.type == EditableFieldType.Number) {
                text = currentDefault as? String ?: ""
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Keyed on the type, so switching between two fields of the same type neither animates nor
        // resets the picker launcher; the type passed to the lambda also drives the validation
        // below.
        AnimatedContent(targetState = currentField.type, label = "") { type ->
            Column(modifier = Modifier.fillMaxWidth()) {
                when (type) {
                    EditableFieldType.String, EditableFieldType.Number, EditableFieldType.Select -> {
                        OutlinedTextField(
                            value = text,
                            onValueChange = {
                                text = it
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(text = "Enter New Value") }
                        )
                    }
                    EditableFieldType.Image, EditableFieldType.ListOfImages -> {
                        // PickVisualMedia returns a Uri? and PickMultipleVisualMedia returns a
                        // List<Uri>, so the result is typed out Any? and sorted out in the
                        // callback.
                        val contract: ActivityResultContract<PickVisualMediaRequest, out Any?> =
                            if (type == EditableFieldType.Image) PickVisualMedia() else PickMultipleVisualMedia()
                        val launcher = rememberLauncherForActivityResult(contract) { result ->
                            // a single pick gives one Uri, a multiple pick a list of them
                            val uris = when (result) {
                                is Uri -> listOf(result)
                                is List<*> -> result.filterIsInstance<Uri>()
                                else -> emptyList()
                            }
                            // Picked images are local files; the submitted update uploads them.
                            images.addAll(uris.map { ImageItem(localPath = it.toString()) })
                        }
                        // Each pick appends to images, so repeated picks accumulate until the
                        // field changes.
                        Button(onClick = { launcher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }) {
                            Text("Add image")
                        }
                    }
                    else -> {}
                }
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = reason,
                    onValueChange = { reason = it },
                    label = { Text(text = "Explain Why This Should Change") },
                    modifier = Modifier.fillMaxWidth()
                )
                // Checks run in order and stop at the first failure: an empty reason with empty
                // text reports only "Please Enter The Reason".
                submitButton {
                    if (reason.isEmpty()) {
                        isError = "Please Enter The Reason"
                        return@submitButton false
                    }

                    // For image fields text is normally empty, so at least one picked image is
                    // required; for text fields any non-empty text passes.
                    if (text.isEmpty() && images.isEmpty()) {
                        isError = "Please Enter A New Value"
                        return@submitButton false
                    }

                    // "12" passes, while "1.5", "abc" or "99999999999" fail, because toIntOrNull
                    // returns null for non-integers and for values outside Int range.
                    if (type == EditableFieldType.Number && text.toIntOrNull() == null) {
                        isError = "Please Enter A Valid Number"
                        return@submitButton false
                    }

                    true
                }
            }
        }
        // The dialog is closed before dispatch on type, so Submit always closes it, even for types
        // that submit nothing.
        if (showCautionDialog) {
            AlertDialog(onDismissRequest = { showCautionDialog = false }, confirmButton =
            {
                Button(onClick = {
                    val update = DataUpdate(
                        reviewer = userData,
                        entityId = entityId,
                        field = currentField.name,
                        text = text
                    )
                    showCautionDialog = false
                    when (currentField.type) {
                        // newImage is null when nothing was picked; an ImageItem default is kept
                        // as is, and any other default is wrapped as an ImageItem built from its
                        // String, or from an empty string when it is not a String.
                        EditableFieldType.Image -> {
                            val newImage = images.firstOrNull()
                            val oldImage = currentField.default as? ImageItem
                                ?: ImageItem(currentField.default as? String ?: "")
                            onSubmit(update.copy(originalImage = oldImage, image = newImage))
                        }
                        // A default that is not a List gives an empty original list; the cast is
                        // unchecked, so element types are not verified.
                        EditableFieldType.ListOfImages -> {
                            @Suppress("UNCHECKED_CAST")
                            val oldImages = currentField.default as? List<ImageItem>
                            onSubmit(update.copy(originalImageList = oldImages ?: emptyList(), imageList = images))
                        }
                        // The original text is the default when it is a String, otherwise empty.
                        EditableFieldType.Select, EditableFieldType.String -> {
                            val newValue = text
                            onSubmit(update.copy(originalText = currentField.default as? String ?: "", text = newValue))
                        }
                        EditableFieldType.Number -> {
                            // toInt() throws on non-digit text or on values beyond Int range. The
                            // check before the dialog rejects such text.
                            val newNumber = text.toInt()
                            // originalNumber is -1 when the default is not an Int.
                            onSubmit(update.copy(originalNumber = currentField.default as? Int ?: -1, number = newNumber))
                        }
                        // No input is shown for this type, so Submit only closes the dialog
                        // without calling onSubmit.
                        EditableFieldType.ListOfString -> {}
                    }
                }
                ) {
                    Text(text = "Submit")
                }
            }, dismissButton = {
                TextButton(onClick = { showCautionDialog = false }) {
                    Text(text = "Cancel")
                }
            }, title = {
                Text(text = "Caution")
            }, text = {
                Text(text = "Are you sure you want to submit this update?")
            })
        }
    }
}
