/*
 * Shows a swipeable carousel of mixed items, where tutors appear as cropped images and AI actions
 * as icons centered on a surface card. One pager state, sized from the list, drives both the
 * auto-advance effect and the per-page transition modifier. While the user is not dragging, an
 * effect waits, scrolls one page forward with wraparound, then bumps a key so that it restarts
 * itself. The whole pager is hidden when the list is empty.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tech.belvizo.semester.R
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.app.ui.components.carouselTransition
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.getImageRequestBuilder
import coil.compose.AsyncImage

@Composable
fun ActionsAndTutorsShopPager(items: List<Any>) {
    val context = LocalContext.current
    // The page count lambda reads items.size, so the pager follows changes in list length.
    val pagerState = rememberPagerState { items.size }
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Auto-advance to the next page every 5 seconds while the user isn't dragging.
    if (!isDragged) {
        with(pagerState) {
            // This key is remembered inside the not-dragging branch. When a drag starts, the
            // branch leaves composition, which cancels the effect and drops the key. After the
            // drag it comes back at 0 and waits a full 5 seconds again.
            var currentPageKey by remember { mutableIntStateOf(0) }
            // Keying on currentPageKey makes each finished scroll restart this effect, giving a
            // 5-second loop. The key is bumped after every scroll, so it always changes.
            LaunchedEffect(currentPageKey, items.size) {
                // With no pages the effect ends without a scroll. A later change in item count
                // reruns it, since items.size is also a key.
                if (pageCount < 1) return@LaunchedEffect
                delay(5000L)
                // mod wraps past the last page. With pageCount 3 and currentPage 2, nextPage is
                // 3.mod(3) = 0, the first page.
                val nextPage = (currentPage + 1).mod(pageCount)
                // This suspends until the animation ends. If a drag cancels it mid-scroll, the key
                // increment below never runs.
                animateScrollToPage(nextPage)
                currentPageKey++
            }
        }
    }
    // When the list becomes empty, the pager animates out instead of showing zero pages.
    AnimatedVisibility(
        visible = items.isNotEmpty(),
    ) {
        HorizontalPager(pagerState) { page ->
            val item = items[page]
            // Items that are neither Tutor nor AiAction get this column with nothing inside it.
            Column(
                modifier = Modifier.fillMaxWidth(1.0F).carouselTransition(page, pagerState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (item is Tutor) {
                    // The placeholder, error and fallback all use the same account drawable, so
                    // loading, a failed load and a null URL look alike.
                    AsyncImage(
                        contentDescription = "",
                        model = context.getImageRequestBuilder()
                            .data(item.iconUrl)
                            .crossfade(true)
                            .build(),
                        placeholder = painterResource(R.drawable.account),
                        error = painterResource(R.drawable.account),
                        fallback = painterResource(R.drawable.account),
                        modifier = Modifier.clip(shapes.medium),
                        contentScale = ContentScale.Crop,
                    )
                } else if (item is AiAction) {
                    // The surface background is drawn in the medium shape, with 6dp of padding
                    // around the icon.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .clip(shapes.medium)
                            .fillMaxWidth(1.0F)
                            .background(MaterialTheme.colorScheme.surface, shapes.medium)
                            .padding(6.dp),
                    ) {
                        // The width is fixed at 150dp and the height fills the card, and Fit keeps
                        // the whole icon visible. Unlike the tutor image, the title serves as the
                        // content description.
                        AsyncImage(
                            model = LocalContext.current.getImageRequestBuilder()
                                .data(item.iconUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = item.title,
                            modifier = Modifier
                                .fillMaxHeight(1.0F)
                                .width(150.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
        }
    }
}
