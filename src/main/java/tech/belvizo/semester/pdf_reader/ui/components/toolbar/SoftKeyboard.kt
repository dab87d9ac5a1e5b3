package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Brings up the soft keyboard when it enters the composition, so the user can correct the input.
 */
@Composable
fun SoftKeyboard() {
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit) {
        keyboardController?.show()
    }
}
