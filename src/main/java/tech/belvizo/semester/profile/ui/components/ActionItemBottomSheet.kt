/*
 * Shows a modal bottom sheet listing the sub items of a chosen ActionItem, each drawn as an
 * ActionItemView. closeThen animates a sheet shut and then runs a follow-up action. Dismiss
 * requests from the sheet go straight to onDismiss, so the caller decides whether the sheet stays
 * shown. A null item gives a sheet that holds only the bottom spacer.
 */
package tech.belvizo.semester.profile.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.profile.ui.ActionItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionItemBottomSheet(
    actionItem: ActionItem?,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        // Only the direct children are listed. Each child handles its own taps through its
        // onClick, and a child's own sub items show as its summary line rather than as nested
        // rows.
        actionItem?.subItems?.forEach {
            ActionItemView(modifier = Modifier.padding(horizontal = 8.dp), it)
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * hide() runs in the given scope. invokeOnCompletion fires once that job ends, whether hide
 * finished, was cancelled or threw, so performAction runs in every case, after the sheet has
 * stopped animating.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.closeThen(scope: CoroutineScope, performAction: () -> Unit) {
    scope.launch {
        hide()
    }.invokeOnCompletion {
        performAction()
    }
}
