/*
 * Shows a scrollable form for editing the view model's current course, or nothing when there is no
 * current course. The title, duration and nickname fields are seeded from the course, and the
 * cover image is picked from Pexels search results that the view model supplies. Each field has
 * its own error string, set by the submit button and cleared when that field is edited. Submitting
 * needs every field filled and a confirmation in a dialog, and only then does it pass the values
 * to the view model's addCourse.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.belvizo.semester.app.ui.components.PexelsHorizontalImagePicker
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel

@Composable
fun EditCourseLayout(vm: UniversityDetailsViewModel) {
    // Also used as the height of the vertical spacers and the heading padding, so one value
    // controls both directions.
    val horizontalSpacing = 16.dp
    // This radius is far larger than a text field's height, so the fields draw with fully rounded
    // ends.
    val textFieldRadius = 200.dp
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = horizontalSpacing), horizontalAlignment = Alignment.CenterHorizontally) {
        val uiState by vm.uiState.collectAsState()
        // Column is inline, so this return leaves EditCourseLayout itself, and the column stays
        // empty while uiState has no current course.
        val currentCourse = uiState.currentCourse ?: return

        var showCautionDialog by remember { mutableStateOf(false) }

        // remember only uses the course value on first composition, so later course changes reach
        // these fields only through the LaunchedEffect below.
        var title by remember { mutableStateOf(currentCourse.title) }
        var titleError by remember { mutableStateOf("") }

        var duration by remember { mutableStateOf(currentCourse.duration) }
        var durationError by remember { mutableStateOf("") }

        var nickname by remember { mutableStateOf(currentCourse.nickname) }
        var nicknameError by remember { mutableStateOf("") }

        // The cover image is not in the LaunchedEffect, so a new current course does not reset an
        // image picked earlier.
        var coverImage by remember { mutableStateOf(currentCourse.image) }
        var coverImageError by remember { mutableStateOf("") }

        // This runs again whenever currentCourse becomes a different value and overwrites any
        // unsaved edits in the three text fields.
        LaunchedEffect(currentCourse){
            title = currentCourse.title
            duration = currentCourse.duration
            nickname = currentCourse.nickname
        }

        Spacer(modifier = Modifier.height(horizontalSpacing))
        Text(text = "Add ", modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalSpacing).padding(top = horizontalSpacing), style = MaterialTheme.typography.headlineMedium)
        Spacer(modifier = Modifier.height(horizontalSpacing))
        OutlinedTextField(value = title, onValueChange = {
            titleError = ""
            title = it
        }, modifier = Modifier.fillMaxWidth(), label = {
            Text(text = "Title")
        }, placeholder = {
            Text(text = "Course title")
        }, supportingText = {
            if (titleError.isNotEmpty()){
                // The message is fixed. The error string only decides whether it shows, so its
                // text never appears here.
                Text(text = "Please Add a course title")
            }
        }, isError = titleError.isNotEmpty(), shape = RoundedCornerShape(textFieldRadius))
        Spacer(modifier = Modifier.height(horizontalSpacing))

        OutlinedTextField(value = duration, onValueChange = {
            durationError = ""
            duration = it
        }, modifier = Modifier.fillMaxWidth(), label = {
            Text(text = "Duration")
        }, placeholder = {
            Text(text = "Course duration")
        }, supportingText = {
            if (durationError.isNotEmpty()){
                Text(text = "Please Add a course duration")
            }
        }, isError = durationError.isNotEmpty(), shape = RoundedCornerShape(textFieldRadius))
        Spacer(modifier = Modifier.height(horizontalSpacing))

        OutlinedTextField(value = nickname, onValueChange = {
            nicknameError = ""
            nickname = it
        }, modifier = Modifier.fillMaxWidth(), label = {
            Text(text = "Nickname")
        }, placeholder = {
            Text(text = "Course nickname")
        }, supportingText = {
            if (nicknameError.isNotEmpty()){
                Text(text = "Please Add a course nickname")
            }
        }, isError = nicknameError.isNotEmpty(), shape = RoundedCornerShape(textFieldRadius))
        Spacer(modifier = Modifier.height(horizontalSpacing))

        // The picker gets no error state. Its message is shown below it and cleared on selection.
        PexelsHorizontalImagePicker(
            images = uiState.pexelsImages,
            showPlaceholder = uiState.awaiting.pexelsImages,
            modifier = Modifier.fillMaxWidth(),
            onQueryChange = remember(vm) { { term: String -> vm.searchPexels(term) } },
            onImageSelected = remember { { image: ImageItem -> coverImageError = ""; coverImage = image.imageUrl } }
        )
        // Unlike the text fields, this shows the error string itself.
        if (coverImageError.isNotEmpty()){
            Text(text = coverImageError, color = MaterialTheme.colorScheme.error, modifier = Modifier.fillMaxWidth())
        }

        // The checks run in order and stop at the first empty value, so only one error shows per
        // tap. For example, if both title and duration are empty, only the title error is set.
        // Only text that is exactly empty fails, so a field of spaces passes.
        Button(onClick = {
            if (title.isEmpty()){
                titleError = "Please Add a course title"
                return@Button
            }
            if (duration.isEmpty()){
                durationError = "Please Add a duration"
                return@Button
            }
            if (nickname.isEmpty()){
                nicknameError = "Please Add a nickname"
                return@Button
            }
            if (coverImage.isEmpty()){
                coverImageError = "Please Select an image"
                return@Button
            }
            showCautionDialog = true
        }, modifier = Modifier.padding(vertical = 32.dp).fillMaxWidth()) {
            Text(text = "Add course")
        }
        if (showCautionDialog) {
            // The remembered lambda reads the state-backed fields when it is called, so it submits
            // the values current at tap time. Because it is remembered inside this branch, it is
            // dropped when the dialog closes.
            val onConfirm: () -> Unit = remember(vm) {
                {
                    // The dialog is hidden before addCourse is called.
                    showCautionDialog = false
                    vm.addCourse(title, duration, nickname, coverImage)
                }
            }

            // This is shared by the Cancel button and by dismissing outside the dialog. Either one
            // only closes the dialog and keeps the form values.
            val onDismiss = remember { { showCautionDialog = false } }

            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    Button(onClick = onConfirm) {
                        Text(text = "Confirm")
                    }
                },
                dismissButton = {
                    Button(onClick = onDismiss) {
                        Text(text = "Cancel")
                    }
                },
                title = {
                    Text(text = "Add course")
                },
                text = {
                    Text(text = "Do you want to add this course?")
                }
            )
        }
    }

}
