package tech.belvizo.semester.universities.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.svenjacobs.reveal.RevealState

/** Runs the reveal, then completes the pending page event, if any. */
@Composable
private fun rememberRevealAndComplete(
    revealState: RevealState,
    uiState: State<UniversitiesUiState>,
): () -> Unit {
    val scope = rememberCoroutineScope()
    val onInteraction = listenersCompleteEventOnInteraction(uiState)
    // onInteraction stays the same while uiState is the same State object, so this lambda does
    // too.
    return remember(scope, revealState, onInteraction) {
        {
            scope.launch {
                // The pending event is completed only after hide() returns. If the scope is
                // cancelled mid-reveal, the event stays pending.
                revealState.hide()
                onInteraction()
            }
        }
    }
}

@Composable
private fun listenersCompleteEventOnInteraction(uiState: State<UniversitiesUiState>): () -> Unit {
    // The handler is read when invoked, after the reveal has finished.
    return remember(uiState) { { uiState.value.eventHandler?.completeEvent() } }
}
