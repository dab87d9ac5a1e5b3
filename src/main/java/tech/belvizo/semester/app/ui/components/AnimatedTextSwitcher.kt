/*
 * Shows a string and animates each change: the new text slides down from above while the old text
 * slides out below, both fading.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun AnimatedTextSwitcher(
    text: String,
    style: TextStyle = LocalTextStyle.current
) {
    // New text slides in from above, old text slides out downwards
    val enter = slideInVertically(initialOffsetY = remember { { height: Int -> -height } }) + fadeIn()
    // Offsets use the content's pixel height, so a 40 px line starts at -40 and leaves at +40.
    val exit = slideOutVertically(targetOffsetY = remember { { height: Int -> height } }) + fadeOut()
    // Remembered without keys, so the first spec is reused; the unclipped size transform lets a
    // longer or shorter string resize the container mid-slide without being cut off.
    val transitionSpec = remember<AnimatedContentTransitionScope<String>.() -> ContentTransform> {
        { ContentTransform(enter, exit) using SizeTransform(clip = false) }
    }
    // Outgoing and incoming copies each render their own target string.
    AnimatedContent(targetState = text, transitionSpec = transitionSpec, label = "") { targetWord ->
        Text(targetWord, style = style)
    }
}

@Preview
@Composable
private fun AnimatedTextSwitcherPreview() {
    AnimatedTextSwitcher("Hello")
}
