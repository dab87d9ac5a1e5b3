/*
 * Lays out a horizontally swiping pager in which each page is a fixed 80% of the screen width,
 * with 10% padding on both sides so neighbouring pages show at the edges. Each page sits in a
 * full-size Column that applies carouselTransition for its index and the shared pagerState, and
 * the caller's layout lambda draws its content.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.carouselTransition

@Composable
fun PagerSwipeCardsRow(
    modifier: Modifier,
    pagerState: PagerState,
    layout: @Composable (Int) -> Unit
) {
    // On a 400dp-wide screen, pages are 320dp with 40dp padding each side, so the 12dp spacing
    // leaves 28dp of each neighbour visible.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    return HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = (screenWidth * 0.1f).dp),
        pageSize = PageSize.Fixed((screenWidth * 0.8f).dp),
        pageSpacing = 12.dp
    ) { page ->

        Column(
            modifier = Modifier.fillMaxSize()
                .carouselTransition(page, pagerState)
        ) {
            layout.invoke(page)
        }

    }
}
