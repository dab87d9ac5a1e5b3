/*
 * Runs the content lambda on a fresh scope each composition to learn the items and listeners. The
 * only state it keeps is the top card's index and one horizontal offset. The top card follows that
 * offset while dragged; on release it either flies off, reports the swipe and advances the index,
 * or springs back to zero. A snapshot flow reports every offset change to the swiping listener,
 * and the cards behind the top one are drawn smaller and lower to form a stack.
 */
package tech.belvizo.semester.app.ui.components.swipecards

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * An offset of exactly zero is reported as RIGHT.
 */
enum class SwipeDirection {
    LEFT,
    RIGHT,
}

// Share of the width past which a released card leaves instead of springing back.
private const val SWIPE_THRESHOLD = 0.5f

// Degrees the top card turns when dragged one full width.
private const val ROTATION = 15f

/**
 * A stack of cards of which the top one can be swiped left or right. Only the top
 * visibleItemCount cards are composed; each swiped card makes room for the next item.
 */
@Composable
fun LazySwipeCards(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    cardColor: Color = MaterialTheme.colorScheme.surface,
    elevation: Dp = 0.dp,
    visibleItemCount: Int = 3,
    content: LazySwipeCardsScope.() -> Unit,
) {
    // Rebuilt on every composition, so changed items or listeners take effect right away.
    val scope = LazySwipeCardsScopeImpl().apply(content)
    // The effect and drag callbacks outlive one composition, so they read the latest scope through
    // this state instead of the captured one.
    val currentScope by rememberUpdatedState(scope)
    // Kept with remember, so it starts again at 0 whenever the composable is recreated.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Shared by all cards but applied only to the top one.
    val offsetX = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        // Width in pixels; the reported ratio and the rotation treat a zero width as no movement
        // instead of dividing by it.
        val width = constraints.maxWidth.toFloat()

        // Every move of the top card, dragged or animated, is reported to the swiping listener.
        LaunchedEffect(width) {
            // Restarts when the width changes; with width 1000, an offset of -300 reports ratio
            // -0.3 and LEFT.
            snapshotFlow { offsetX.value }.collect { offset ->
                val direction = if (offset < 0) SwipeDirection.LEFT else SwipeDirection.RIGHT
                currentScope.swipingListener(offset, if (width > 0) offset / width else 0f, direction)
            }
        }

        // With currentIndex 4, visibleItemCount 3 and itemCount 6, min(7, 6) - 1 = 5, so cards 4
        // and 5 are drawn; once currentIndex reaches itemCount the loop runs zero times.
        val lastIndex = minOf(currentIndex + visibleItemCount, scope.itemCount) - 1
        // Drawn from the back, so the card at currentIndex ends up on top.
        for (index in lastIndex downTo currentIndex) {
            // 0 for the top card; with the default count, 1 and 2 for the cards behind it.
            val depth = index - currentIndex
            // Keying by item index keeps each card's composition with its item as the stack moves
            // up.
            key(index) {
                Card(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .graphicsLayer {
                            if (depth == 0) {
                                translationX = offsetX.value
                                // A drag of half the width turns the card 7.5 degrees, and a full
                                // width turns it 15.
                                rotationZ = if (width > 0) offsetX.value / width * ROTATION else 0f
                            } else {
                                // Cards behind the top one sit a little smaller and lower.
                                scaleX = 1f - depth * 0.05f
                                // Depth 1 gives 95 percent size and 12 dp down; depth 2 gives 90
                                // percent and 24 dp.
                                scaleY = 1f - depth * 0.05f
                                translationY = depth * 12.dp.toPx()
                            }
                        }
                        .then(
                            if (depth == 0) Modifier.pointerInput(index, width) {
                                // Only the top card takes drags; pointerInput restarts when the
                                // index or width changes, so the handler never works with an old
                                // index.
                                detectHorizontalDragGestures(
                                    onDragEnd = {
                                        val ratio = offsetX.value / width
                                        coroutineScope.launch {
                                            // With width 1000, a release at 600 gives ratio 0.6
                                            // and the card leaves; a release at 400, or at exactly
                                            // 500, springs back.
                                            if (abs(ratio) > SWIPE_THRESHOLD) {
                                                val direction = if (ratio < 0) SwipeDirection.LEFT else SwipeDirection.RIGHT
                                                // The target is 1.5 widths, so the card travels well
                                                // past the edge before the next one takes its place.
                                                offsetX.animateTo(if (ratio < 0) -width * 1.5f else width * 1.5f)
                                                // The listener runs after the exit animation
                                                // finishes and before the index moves on.
                                                currentScope.swipedListener(currentScope.getItem(index), direction)
                                                // The index is set from the card's own index rather
                                                // than incremented, so a repeated finish for the
                                                // same card cannot skip one.
                                                currentIndex = index + 1
                                                offsetX.snapTo(0f)
                                            } else {
                                                offsetX.animateTo(0f)
                                            }
                                        }
                                    },
                                    onDragCancel = {
                                        coroutineScope.launch { offsetX.animateTo(0f) }
                                    },
                                ) { change, dragAmount ->
                                    change.consume()
                                    // Each drag step adds its horizontal delta without animation,
                                    // so the card tracks the finger.
                                    coroutineScope.launch { offsetX.snapTo(offsetX.value + dragAmount) }
                                }
                            } else Modifier
                        ),
                    shape = shape,
                    colors = CardDefaults.cardColors(containerColor = cardColor),
                    elevation = CardDefaults.cardElevation(defaultElevation = elevation),
                ) {
                    // The card's content comes from this composition's scope, looked up by item
                    // index.
                    scope.ItemContent(index)
                }
            }
        }
    }
}
