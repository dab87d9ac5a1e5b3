/*
 * Reveals a string one character at a time in a Material Text. A remembered state string starts
 * empty, and a coroutine launched once appends each character after a short pause, so every append
 * recomposes the Text with one more letter.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun TypingText(
    text: String,
    speed: Int = 1
) {
    var message by remember {
        mutableStateOf("")
    }

    //start writing from first letter
    LaunchedEffect(Unit) {
        // Waits half a second before the first character appears.
        delay(500L)
        // Integer division sets the pause per character: speed 1 gives 20 ms, speed 3 gives 6 ms,
        // and any speed above 20 gives no pause.
        text.onEachIndexed { index, c ->
            delay(20 / speed.toLong())
            message += c
        }
    }
    Text(
        text = message,
        modifier = Modifier.padding(vertical = 8.dp),
        style = LocalTextStyle.current.copy(
            color = MaterialTheme.colorScheme.onSurface,
            lineHeight = LocalTextStyle.current.lineHeight
        )
    )
}
