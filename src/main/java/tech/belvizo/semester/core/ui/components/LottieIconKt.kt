/*
 * Shows a circular tinted icon button that plays a Lottie animation loaded from a URL. A tap runs
 * the caller's onClick and, alongside it, raises the iteration count passed to LottieView by one,
 * then resets it to the requested value three seconds later. The count is remembered Compose
 * state, so each change recomposes the animation.
 */
package tech.belvizo.semester.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.mutableIntStateOf
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.app.ui.components.LottieView

@Composable
fun LottieIcon(
    url: String,
    iterations: Int = 1,
    speed: Float = 1f,
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
    onClick: () -> Unit = {},
) {
    // Not keyed on iterations, so a new argument shows up only after a click's reset writes it.
    val iterationState = remember { mutableIntStateOf(iterations) }
    val coroutineScope = rememberCoroutineScope()

    IconButton(
        onClick = {
            coroutineScope.launch {
                launch { onClick() }
                // Play one more round, then restore the requested count after 3 s
                launch {
                    // Taps stack: with iterations 1, two quick taps give 3, and the first timer to
                    // finish drops it back to 1.
                    iterationState.intValue += 1
                    delay(3000)
                    iterationState.intValue = iterations
                }
            }
        },
        modifier = Modifier.background(color, CircleShape)
    ) {
        // Always play at least once
        val safeIterations = maxOf(1, iterationState.intValue)

        LottieView(
            modifier = Modifier.size(32.dp),
            compositionSpec = LottieCompositionSpec.Url(url),
            iterations = safeIterations,
            speed = speed
        )
    }
}
