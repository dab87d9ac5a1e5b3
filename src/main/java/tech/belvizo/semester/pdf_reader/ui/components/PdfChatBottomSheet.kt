/*
 * Shows the PDF screen's AI chat in a modal bottom sheet driven by the view model's UI and chat
 * state flows. The sheet appears only while the aiChatBottomSheet flag is set, and on dismissal it
 * closes the session and clears that flag.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.chat.isEmpty
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel

@Preview
@Composable
private fun ChatBottomSheetPreview() {
    val vm: PdfScreenViewModel = hiltViewModel()
    PdfChatBottomSheet(vm, rememberNavController())
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfChatBottomSheet(vm: PdfScreenViewModel, navController: NavHostController) {
    val uiState by vm.uiState.collectAsState()

    val chatState by vm.chatState.collectAsState()

    // Read on every recomposition, so the sheet's color and swipe rule follow each new message.
    val hasMessages = chatState.messages.isNotEmpty()
    val containerColor = BottomSheetDefaults.ContainerColor.let {
        // An empty chat gets a 0.9 alpha container; once a message exists it becomes fully opaque.
        if (!hasMessages) it.copy(alpha = 0.9f) else it
    }

    // Once the chat has messages, the sheet can no longer be swiped away
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { newValue ->
                if (!hasMessages) true
                else newValue != SheetValue.Hidden
            },
        )
    if (uiState.showUi.aiChatBottomSheet) {
        // Keyed on Unit, this runs each time the flag turns on and the sheet enters composition; a
        // non-empty session is kept rather than reloaded.
        LaunchedEffect(Unit) { if (chatState.chatSession.isEmpty) vm.loadChatSession() }
        ModalBottomSheet(
            onDismissRequest = {
                vm.closeSession()
                vm.showUi { it.copy(aiChatBottomSheet = false) }
            },
            sheetState = sheetState,
            shape = Shapes.medium,
            containerColor = containerColor,
            dragHandle = null,
        ) { PdfChatLayout(vm, navController) }
    }
    // Runs once when this composable enters composition, whether or not the sheet is shown.
    LaunchedEffect(Unit) {
        vm.updateSemesterContext()
    }
}
