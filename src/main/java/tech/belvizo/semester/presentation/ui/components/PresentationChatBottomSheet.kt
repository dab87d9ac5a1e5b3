/*
 * Shows the presentation chat as a modal bottom sheet that hosts PresentationChatLayout while
 * uiState.showUi.chatBottomSheet is true. The view model owns visibility: dismissing only clears
 * that flag through showUi, and the next uiState emission removes the sheet.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.presentation.ui.PresentationViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PresentationChatBottomSheet(
    vm: PresentationViewModel,
    navController: NavController,
) {
    val uiState by vm.uiState.collectAsState()
    val chatState by vm.chatState.collectAsState()
    // Skipping the partial state opens the sheet straight to full height, with no half-expanded
    // stop.
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Before the chat has any messages, the sheet background is 90% opaque so the screen behind
    // shows faintly. Once a message exists, it becomes fully opaque.
    val chatScreenBackground = when (chatState.messages.isNotEmpty()) {
        true -> BottomSheetDefaults.ContainerColor
        false -> BottomSheetDefaults.ContainerColor.copy(alpha = 0.9f)
    }

    //## BOTTOM SHEET
    if (uiState.showUi.chatBottomSheet) {
        // onDismissRequest runs on a swipe down or a tap outside the sheet. The copy call changes
        // only chatBottomSheet.
        ModalBottomSheet(
            onDismissRequest = { vm.showUi { copy(chatBottomSheet = false) } },
            sheetState = sheetState,
            shape = shapes.medium,
            containerColor = chatScreenBackground,
            content = {
                PresentationChatLayout(vm, navController)
            }
        )
    }
}
