/*
 * Builds a private AnimatedVisibility content slot that stacks a loading chat message above the
 * audio-loading indicator in one full-width column.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.chat.ui.components.AiMessageLoading

private val interactionsLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The horizontal padding applies only to the message box, so the audio indicator below
        // keeps the column's unpadded edge.
        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
            AiMessageLoading(text = "Loading...")
        }

        // Column order places the audio loader after the message, so it draws beneath it.
        AudioLoadingUi()
    }
}
