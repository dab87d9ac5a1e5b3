/*
 * Defines two private composable slots, one a faded 13sp prompt text and one that is empty.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.sp

private val feedbackEventTextContent: @Composable () -> Unit = {
    Text(
        text = "I would love it if when I ..... ",
        modifier = Modifier.alpha(0.6f),
        fontSize = 13.sp
    )
}

/**
 * Emits no UI, for places that take a slot but should show nothing.
 */
private val feedbackEventEmptyContent: @Composable () -> Unit = { }
