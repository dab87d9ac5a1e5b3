package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.LocalDocument

@Composable
fun SelectCourseUnitToShareDocumentTo(
    document: LocalDocument, vm: ShareDocumentViewModel, onSelected: (CourseUnit) -> Unit
) {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        // passing a mutable list to modify the list's reference,
        // therefore old references of the uiState, course units array should not be edited, only replace
        val uiState = vm.uiState.collectAsState()
        // Copied once from the first collected state. remember has no key, so later uiState
        // emissions never reach this list.
        val courseUnits = remember {
            mutableStateListOf(*uiState.value.courseUnits.toTypedArray())
        }

        // a flag that toggles a course unit creation.
        // this is better than using the vm's, ux accurate as well.
        var isSelectionUiVisible by remember { mutableStateOf(true) }
        // Drawn first so the Box stacks it beneath the animated content.
        ShareDocumentBackDrop()
        // Only the create-new callback changes the flag, setting it to false. Nothing here sets it
        // back to true, so the switch to the inference layout is one-way.
        AnimatedContent(isSelectionUiVisible) { showSelectionUi ->
            if (showSelectionUi) {// the selection ui
                ShareDocumentCourseUnitSelectionLayout(document, courseUnits, onSelected, onNewUnit = {
                    isSelectionUiVisible = false
                })
            } else {
                ShareDocumentCourseUnitInferenceLayout((vm), onSelected)
            }
        }
    }
}
