// Local stand-in for Reveal (com.svenjacobs.reveal:reveal-core, Android build not served here):
// RevealScope and its revealable modifier, which records where each revealable lies.
package com.svenjacobs.reveal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

interface RevealScope {

    fun Modifier.revealable(
        key: Key,
        shape: RevealShape = RevealShape.Rect,
        padding: PaddingValues = PaddingValues(8.dp),
        onClick: OnClickListener? = null,
    ): Modifier
}

internal class RevealScopeInstance(private val revealState: RevealState) : RevealScope {

    override fun Modifier.revealable(
        key: Key,
        shape: RevealShape,
        padding: PaddingValues,
        onClick: OnClickListener?,
    ): Modifier = composed {
        val currentOnClick by rememberUpdatedState(onClick)
        DisposableEffect(revealState, key) {
            onDispose { revealState.removeRevealable(key) }
        }
        onGloballyPositioned { coordinates ->
            val revealable = revealState.revealables.getOrPut(key) { Revealable(coordinates.boundsInRoot(), null) }
            revealable.bounds = coordinates.boundsInRoot()
            revealable.onClick = currentOnClick
        }
    }
}
