package tech.belvizo.semester.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import E0.N1_2
import E0.Q0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import q0.g_2
import tech.belvizo.semester.app.ui.components.LottieView

@Composable
fun LottieIcon(
    url: String,
    iterations: Int = 1,
    speed: Float = 1f,
    color: Color = Q0_2.a_6.current.q.copy(alpha = 0.3f),
    onClick: () -> Unit = {},
) {
    // This is remembered without a key, so a new `iterations` argument is only picked up when a
    // click's delayed reset writes it.
    val iterationState = remember { Ff.a_2.m(iterations) }
    val coroutineScope = rememberCoroutineScope()

    N1_2.a(
        onClick = {
            coroutineScope.launch {
                // Launched as a separate child so `onClick` does not wait on or hold back the
                // iteration bump.
                launch { onClick() }
                // Play one more round, then restore the requested count after 3 s
                launch {
                    // Every click adds one more round, but every pending job also writes
                    // `iterations` back after its own 3 s, so the earliest reset drops all
                    // increments from rapid clicks.
                    iterationState.intValue += 1
                    delay(3000)
                    iterationState.intValue = iterations
                }
            }
        },
        modifier = Modifier.background(color, g_2.a)
    ) {
        // Always play at least once
        val safeIterations = maxOf(1, iterationState.intValue)

        LottieView(
            modifier = Modifier.size(32.dp),
            rawResId = t5.p_2.f_2(url),
            iterations = safeIterations,
            speed = speed
        )
    }
}
