/*
 * Wraps the given content in a Reveal overlay driven by showOnboarding. When the flag turns true,
 * it waits three seconds and reveals the element under startKey. When the flag turns false, it
 * hides the overlay. The overlay for each revealed key is drawn by keyRoutingLayout, and content
 * receives the reveal state so it can move between keys itself.
 */
package tech.belvizo.semester.profile.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.svenjacobs.reveal.Reveal
import com.svenjacobs.reveal.RevealOverlayScope
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import com.svenjacobs.reveal.rememberRevealState
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.LocalRevealCanvasState

@Composable
fun PageOnBoarding(
    modifier: Modifier = Modifier,
    showOnboarding: Boolean,
    startKey: Any,
    keyRoutingLayout: @Composable (reveal: RevealOverlayScope, key: Any) -> Unit,
    content: @Composable (RevealScope, RevealState) -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        val revealState = rememberRevealState()

        // The empty handler consumes back presses only while the overlay is visible.
        BackHandler(revealState.isVisible) {}

        // The effect restarts whenever showOnboarding changes. Turning the flag off during the
        // delay cancels the pending reveal.
        LaunchedEffect(showOnboarding) {
            if (showOnboarding) {
                delay(3000)
                // Any exception thrown by reveal is discarded, so a failed reveal leaves the
                // overlay hidden instead of crashing composition.
                runCatching { revealState.reveal(startKey) }
            } else {
                revealState.hide()
            }
        }

        Reveal(
            LocalRevealCanvasState.current,
            Modifier.fillMaxSize(),
            revealState = revealState,
            overlayContent = { key -> keyRoutingLayout(this, key) },
            content = { content(this, revealState) }
        )
    }
}
