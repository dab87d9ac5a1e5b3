/*
 * Compose modifiers: two identical pager effects that shrink a page by its distance from the
 * scroll position, and one that appends a modifier only for a non-null value.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.abs

fun Modifier.scaleOnSwipe(
    page: Int,
    pagerState: PagerState
) = graphicsLayer {
    val pageOffset = pagerState.currentPage - page
    val totalOffset = abs(pagerState.currentPageOffsetFraction + pageOffset)
    // Distance clamped to one page maps to scale; page 3 with currentPage 2 and fraction 0.5 gives
    // 0.5, so 0.85, while two pages away gives 0.7.
    val scale = lerp(0.7f, 1f, 1f - totalOffset.coerceIn(0f, 1f))

    scaleX = scale
    scaleY = scale
}

fun Modifier.carouselTransition(
    page: Int,
    pagerState: PagerState
) = graphicsLayer {
    val pageOffset = pagerState.currentPage - page
    val totalOffset = abs(pagerState.currentPageOffsetFraction + pageOffset)
    val scale = lerp(0.7f, 1f, 1f - totalOffset.coerceIn(0f, 1f))

    scaleX = scale
    scaleY = scale
}

fun <T> Modifier.ifNotNull(
    value: T?,
    incomingModifier: (T) -> Modifier,
): Modifier = then(value?.let { incomingModifier(it) } ?: Modifier)
