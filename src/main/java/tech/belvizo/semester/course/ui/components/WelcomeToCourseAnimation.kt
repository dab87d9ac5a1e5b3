/*
 * Plays an intro that shows "Welcome to <course name>" one word at a time, with each word
 * repeatedly zooming from tiny to large around its centre, then calls onFinish. A launched
 * coroutine drives the sequence by writing two pieces of remembered state: the word on screen and
 * the index used for timing. An infinite transition supplies the scale that the text's graphics
 * layer reads on each frame.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.delay

import tech.belvizo.semester.utils.readingTime

@Preview
@Composable
private fun WCAPrev() {
    WelcomeToCourseAnimation(
        courseName = "Course Name",
        onFinish = {}
    )
}

@Composable
fun WelcomeToCourseAnimation(courseName: String, modifier: Modifier = Modifier, onFinish: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Splitting on single spaces turns "Welcome to Data Science" into four words. A blank
        // course name, or any doubled space, produces empty words.
        val words = "Welcome to $courseName".split(" ")
        var counter by remember { mutableIntStateOf(0) }
        var currentWord by remember {
            mutableStateOf("")
        }
        // Keyed on Unit, the sequence runs once per entry into composition and is not restarted by
        // recomposition or by a new courseName.
        LaunchedEffect(key1 = Unit) {
            // currentWord starts empty, so nothing is visible during this initial one-second
            // pause.
            delay(1_000)
            words.forEachIndexed { index, word ->
                currentWord = word
                // Each word stays up for half of what readingTime returns, which delay takes as
                // milliseconds. The index is written only after that wait, so while word i is
                // showing, counter still holds i - 1 (or 0 for the first word).
                delay(word.readingTime() / 2)
                counter = index
            }
            // This runs after the last word's wait. The last word stays on screen until the caller
            // removes this composable.
            onFinish()
        }
        val transition = rememberInfiniteTransition(label = "infinite transition")
        // Each cycle restarts at 0.1 and grows to 3.5. Cycle length is readingTime of
        // words[counter], and because of the lag above, from the second word on that is the
        // previous word's reading time.
        val scale by transition.animateFloat(
            initialValue = 0.1f,
            targetValue = 3.5f,
            animationSpec = infiniteRepeatable(
                tween(
                    durationMillis = words[counter].readingTime().toInt(),
                    delayMillis = 0
                ),
                repeatMode = RepeatMode.Restart
            ),
            label = "scale"
        )

        Text(
            text = currentWord, modifier = Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
                // A centre origin keeps the growing word centred in the column while it scales.
                transformOrigin = TransformOrigin.Center
            },
            style = LocalTextStyle.current.copy(
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}
