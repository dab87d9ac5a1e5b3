/*
 * Draws a floating page counter for a vertical PDF reader that follows the scroll position and can
 * be dragged to scroll the document. VerticalScrollIndicator keeps a drag flag and a pixel offset.
 * While no drag is active, the offset is reset from state.currentDocumentScrollOffset() each time
 * the first visible item's scroll offset changes. While dragging, drag deltas are added to the
 * offset, and each new value is sent to state.scrollToIndicator. The offset is animated and
 * applied to ScrollIndicatorLayout, which shows a handle and a page pill only while the reader
 * scrolls or the user drags.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState

/**
 * The caller's modifier is applied only to the AnimatedVisibility, so the offset and drag input
 * move the handle and pill but not the leading spacer.
 */
@Composable
private fun ScrollIndicatorLayout(
    modifier: Modifier = Modifier,
    state: VerticalPdfReaderState,
    isDragging: Boolean
) {
    // This spacer has no layout of its own here, so it goes into the caller's Column. That makes
    // the top gap 72dp plus 16dp before the indicator, and the y offset is measured from there.
    Spacer(modifier = Modifier.height(16.dp))

    // fades in while scrolling or dragging, slowly fades out afterwards
    AnimatedVisibility(
        visible = state.isScrolling || isDragging,
        modifier = modifier.offset(x = (-14).dp),
        enter = fadeIn(),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 2000, delayMillis = 3000),
            targetAlpha = 0.05f
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The two padding calls add up, giving the handle 8dp of padding on its start side and
            // 4dp on the other sides.
            Box(
                modifier = Modifier
                    .shadow(4.dp, CircleShape)
                    .background(
                        MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                        CircleShape
                    )
                    .padding(4.dp)
                    .padding(start = 4.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.DragIndicator,
                    contentDescription = "scroll down",
                    modifier = Modifier.size(28.dp)
                )
            }

            Spacer(modifier = Modifier.width(4.dp))

            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .shadow(4.dp, RoundedCornerShape(300.dp))
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.surfaceColorAtElevation(15.dp),
                        RoundedCornerShape(300.dp)
                    )
                    .background(
                        MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                        MaterialTheme.shapes.medium
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the two state values joined by a slash, so currentPage 3 and pageCount 12
                // reads "3/12".
                Text(
                    text = "${state.currentPage}/${state.pageCount}",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * vertical scroll indicator showing the current page
 * is vertically draggable to scroll the document
 */
@Composable
fun VerticalScrollIndicator(state: VerticalPdfReaderState?) {
    // Nothing is composed while there is no reader state, so no scope, drag flag or offset is
    // remembered until a state arrives.
    if (state == null) return
    // Coroutines launched from this scope are cancelled when the indicator leaves the composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(72.dp))

        // Being true both stops the scroll-sync effect from overwriting the offset and keeps the
        // indicator visible.
        var isDragging by remember { mutableStateOf(false) }
        // A pixel offset that both the drag gesture and the scroll sync write to. It stays at 0
        // until the effect or a drag first sets it.
        var yOffset by remember { mutableFloatStateOf(0f) }
        // The drawn position eases toward yOffset, so during a drag it trails slightly behind the
        // finger. scrollToIndicator always receives the raw yOffset.
        val animatedOffset by animateFloatAsState(
            targetValue = yOffset,
            label = "scroll indicator animation"
        )

        // follow the document scroll position unless the indicator is being dragged
        LaunchedEffect(state.firstVisibleItemScrollOffset) {
            // While a drag is active, the gesture owns yOffset, and syncing would make the
            // indicator fight the finger.
            if (isDragging) return@LaunchedEffect
            yOffset = state.currentDocumentScrollOffset()
        }

        // The offset lambda reads the animated value during layout, so moving the indicator does
        // not recompose its contents.
        ScrollIndicatorLayout(
            modifier = Modifier
                .offset { IntOffset(0, animatedOffset.toInt()) }
                .pointerInput(Unit) {
                    // drag to scroll page
                    detectDragGestures(
                        onDragStart = {
                            isDragging = true
                        },
                        onDragEnd = {
                            isDragging = false
                        },
                        onDragCancel = {
                            isDragging = false
                        },
                        onDrag = { inputChange, dragAmount ->
                            inputChange.consume()
                            yOffset += dragAmount.y
                            scope.launch {
                                // Each drag event launches its own scroll. Starting from 100,
                                // drags of 12 and then 8 pixels call this with 112 and then 120.
                                state.scrollToIndicator(yOffset)
                            }
                        }
                    )
                },
            state = state,
            isDragging = isDragging
        )
    }
}


/**
 * The preview casts the shared preview reader state, and the cast throws if that state is not a
 * VerticalPdfReaderState.
 */
@EmulatorPreview
@Composable
private fun VerticalScrollIndicatorLayoutPreview() {
    VerticalScrollIndicator(pdfViewUiPreviewState.readerState as VerticalPdfReaderState)
}
