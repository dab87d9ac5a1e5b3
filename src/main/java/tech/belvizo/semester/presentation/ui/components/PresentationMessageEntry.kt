/*
 * Exposes a public composable slot that renders a small 12sp prompt asking to answer a question.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val messageEntryTextContent: @Composable () -> Unit = {
    Text("Answer question to continue", fontSize = 12.sp)
}
