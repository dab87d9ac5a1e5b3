/*
 * Builds a remembered click handler that launches the suspending reveal of a fixed tooltip target
 * in the composition's coroutine scope, so the callback itself returns at once.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.svenjacobs.reveal.RevealState

/** Reveals the "select_university" target of the given reveal state. */
@Composable
private fun rememberSelectUniversityReveal(revealState: RevealState): () -> Unit =
    revealStateRevealFor(revealState = revealState, toolTipId = "select_university")

@Composable
private fun revealStateRevealFor(revealState: RevealState, toolTipId: String): () -> Unit {
    val scope = rememberCoroutineScope()
    // Each invocation launches a new coroutine, so repeated clicks start repeated reveals; the id
    // is a key, so another id yields another handler.
    return remember(scope, revealState, toolTipId) { { scope.launch { revealState.reveal(toolTipId) } } }
}
