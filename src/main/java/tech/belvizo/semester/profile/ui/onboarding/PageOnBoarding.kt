package tech.belvizo.semester.profile.ui.onboarding

import Ff.a_2
import U9.E_2
import U9.J_2
import U9.s_2
import U9.y_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import e.i_2
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.LocalRevealCanvasState

@Composable
fun PageOnBoarding(
    modifier: Modifier = Modifier,
    showOnboarding: Boolean,
    startKey: Any,
    keyRoutingLayout: @Composable (reveal: y_2, key: Any) -> Unit,
    content: @Composable (E_2, J_2) -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        val revealState = a_2.n()

        i_2.a({}, revealState.c())

        // Keyed on showOnboarding, so toggling it cancels a pending delay and restarts this block.
        LaunchedEffect(showOnboarding) {
            if (showOnboarding) {
                // The call with startKey waits 3000 ms, and runCatching swallows any exception it
                // throws.
                delay(3000)
                runCatching { revealState.d(startKey) }
            } else {
                // Hiding acts at once, with no delay.
                revealState.a()
            }
        }

        s_2.a(
            LocalRevealCanvasState.current,
            Modifier.fillMaxSize(),
            null,
            null,
            revealState,
            null,
            { key -> keyRoutingLayout(this, key) },
            { content(this, revealState) }
        )
    }
}
