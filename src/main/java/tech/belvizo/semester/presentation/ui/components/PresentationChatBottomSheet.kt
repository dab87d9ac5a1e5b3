package tech.belvizo.semester.presentation.ui.components

import E0.k0_2
import Sa.y_2
import a1.V_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import i4.l_2
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.presentation.ui.PresentationViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PresentationChatBottomSheet(
    vm: PresentationViewModel,
    navController: l_2,
) {
    val uiState by y_2.e(vm.uiState)
    val chatState by y_2.e(vm.chatState)
    // Remembered outside the if, so the same state is kept while the sheet is hidden; it opens
    // straight to full height.
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val chatScreenBackground = when (chatState.messages.isNotEmpty()) {
        true -> k0_2.b()
        false -> V_2.b(k0_2.b(), 0.9f)
    }

    //## BOTTOM SHEET
    if (uiState.showUi.chatBottomSheet) {
        // Dismissing only clears chatBottomSheet, keeping the other showUi fields; the sheet
        // leaves composition once that flag is false.
        ModalBottomSheet(
            onDismissRequest = { vm.showUi { copy(chatBottomSheet = false) } },
            sheetState = sheetState,
            shape = shapes.c,
            containerColor = chatScreenBackground,
            content = {
                PresentationChatLayout(vm, navController)
            }
        )
    }
}
