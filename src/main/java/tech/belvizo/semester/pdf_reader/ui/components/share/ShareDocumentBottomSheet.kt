/*
 * Drives a share flow as one bottom sheet whose content is chosen by local step state. It has
 * three pieces of local state: the chosen document, whether in-app sharing was picked, and the
 * chosen course unit. Each step's callback fills in the next piece, and the last step hands all
 * three to the view model's shareDocument. Dismissing at any point clears the view model state
 * before the caller's onDismiss runs.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.LocalDocument

/**
 * Shares a device PDF, step by step: pick the document (unless one is given), choose where to
 * share it, then the course unit and the document type; the upload then runs in the background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareDocumentBottomSheet(
    document: LocalDocument? = null,
    vm: ShareDocumentViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    val uiState by vm.uiState.collectAsState()
    // remember reads document only on first composition, so a later change to the argument does
    // not reset the selection.
    var selected by remember { mutableStateOf(document) }
    var inApp by remember { mutableStateOf(false) }
    var courseUnit by remember { mutableStateOf<CourseUnit?>(null) }
    val dismiss = {
        vm.clearState()
        onDismiss()
    }
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // Copies the delegated state into locals so the null checks below can smart-cast them.
        val doc = selected
        val unit = courseUnit
        // Branch order sets the step. The shared flag wins over everything, then each missing
        // piece of state shows its picker, in the order document, destination, course unit.
        when {
            uiState.showUi.shared -> CheckDocumentShareProgressInNotificationAreaDialog(onDismiss = dismiss)
            doc == null -> SelectPdfDocumentToShareLayout(vm = vm) { selected = it }
            !inApp -> Column {
                ShareDocumentPageHeader(doc)
                // Only the in-app choice advances the flow. The content URI goes to the
                // destination picker for its other options.
                ChooseDocumentShareDestination(doc.contentUri) { inApp = true }
            }
            unit == null -> SelectCourseUnitToShareDocumentTo(doc, vm) { courseUnit = it }
            else -> SelectDocumentTypeLayout(doc, vm) { type -> vm.shareDocument(unit, doc, type) }
        }
    }
}
