// Local stand-in for Reveal (com.svenjacobs.reveal:reveal-core, Android build not served here):
// the Reveal composable. While a revealable is shown, the content is dimmed except for the
// revealable, the overlay content is drawn over it, and a tap is routed as in the library: on the
// revealable to its onClick (else onRevealableClick), elsewhere to onOverlayClick.
package com.svenjacobs.reveal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

typealias OnClickListener = (key: Key) -> Unit

@Composable
fun Reveal(
    revealCanvasState: RevealCanvasState,
    modifier: Modifier = Modifier,
    onRevealableClick: OnClickListener = {},
    onOverlayClick: OnClickListener = {},
    revealState: RevealState = rememberRevealState(),
    overlayContent: @Composable RevealOverlayScope.(key: Key) -> Unit = {},
    content: @Composable RevealScope.() -> Unit,
) {
    val currentOnRevealableClick by rememberUpdatedState(onRevealableClick)
    val currentOnOverlayClick by rememberUpdatedState(onOverlayClick)
    Box(modifier = modifier) {
        content(remember(revealState) { RevealScopeInstance(revealState) })

        val key = revealState.currentKey
        if (revealState.isVisible && key != null) {
            val origin = remember { arrayOf(Offset.Zero) }
            Box(
                Modifier
                    .matchParentSize()
                    .onGloballyPositioned { origin[0] = it.positionInRoot() }
                    .drawBehind {
                        val bounds = revealState.revealables[key]?.bounds?.translate(-origin[0])
                        clipPath(Path().apply { bounds?.let { addRect(it) } }, ClipOp.Difference) {
                            drawRect(Color.Black.copy(alpha = 0.6f))
                        }
                    }
                    .pointerInput(key) {
                        detectTapGestures { offset ->
                            val revealable = revealState.revealables[key]
                            if (revealable != null && revealable.bounds.contains(offset + origin[0])) {
                                (revealable.onClick ?: currentOnRevealableClick)(key)
                            } else {
                                currentOnOverlayClick(key)
                            }
                        }
                    },
            ) {
                RevealOverlayScopeInstance.overlayContent(key)
            }
        }
    }
}
