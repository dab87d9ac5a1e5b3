/*
 * Cycles through a list of strings. Each one fades in, stays visible for its readingTime
 * multiplied by delayMultiple, then fades out, with a 500 ms gap before the next one. A single
 * coroutine, started once, owns the timing and flips the visibility and current-text state that
 * AnimatedVisibility reads.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.delay
import tech.belvizo.semester.utils.readingTime

@Composable
fun FadingTexts(
    texts: List<String>,
    delayMultiple: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
){
    // A snapshot taken at first composition, so later changes to the texts argument are not picked
    // up. The list must be non-empty, because first() throws on an empty list.
    var texts by remember {
        mutableStateOf(texts.toList())
    }
    var currentText by remember {
        mutableStateOf(texts.first())
    }
    var showMessage by remember {
        mutableStateOf(true)
    }
    LaunchedEffect(Unit) {
        // Index 0 is already showing, so the loop starts at 1. With three texts the order is 0, 1,
        // 2, 0 and so on, and a single text simply repeats.
        var i = 1
            delay(currentText.readingTime() * delayMultiple)
            showMessage = false
            delay(500)
            while (true) {
                currentText = texts[i % texts.size]
                i++
                showMessage = true
                delay(currentText.readingTime() * delayMultiple)
                showMessage = false
                delay(500)
            }
    }
    AnimatedVisibility(
        visible = showMessage,
        enter = fadeIn(),
        exit = fadeOut(),
    ){
        Text(
            text = currentText,
            style = style,
            modifier = modifier,
        )
    }
}
