// Local stand-in for compose-markdown (dev.jeziellago.compose.markdowntext, not served here):
// MarkdownText shows the markdown source as plain styled text; there is no rendering engine.
package dev.jeziellago.compose.markdowntext

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    truncateOnTextOverflow: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    isTextSelectable: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
) {
    val text = @Composable {
        Text(
            text = markdown,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            lineHeight = lineHeight,
            overflow = if (truncateOnTextOverflow) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = maxLines,
            style = style,
        )
    }
    if (isTextSelectable) SelectionContainer { text() } else text()
}
