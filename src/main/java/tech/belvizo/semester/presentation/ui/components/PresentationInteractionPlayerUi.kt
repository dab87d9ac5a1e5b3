/*
 * Defines two private slot lambdas: a RowScope chat label and an audio-loading indicator.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val playerChatButtonContent: @Composable RowScope.() -> Unit = { Text("Chat") }

/**
 * Its AnimatedVisibilityScope receiver matches the type of AnimatedVisibility's content lambda.
 */
private val playerAudioLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    AudioLoadingUi()
}
