/*
 * Draws a pill-shaped tab row over a horizontal pager, with both driven by one pager state.
 * Tapping a tab launches an animated scroll of the pager to that page. The pager's current page
 * then recolors the titles and retargets the sliding indicator. TabIndicator moves the left and
 * right edges of a rounded background box with springs of different stiffness, so the box
 * stretches toward the new tab and then closes up behind it.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import kotlinx.coroutines.launch

/**
 * Preview with two titles and empty page content, so only the tab row shows.
 */
@Preview
@Composable
fun RTBPreview() {
    RoundedTabBar(
        titles = listOf("One", "two"),
        currentTab = {},
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoundedTabBar(
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    titles: List<String>,
    currentTab: @Composable (Int) -> Unit
) {
    // With no titles there would be no page or tab position for the current page to point at, so
    // nothing is drawn at all.
    if (titles.isEmpty())
        return

    // Initialize pager and scope
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { titles.size })
    // Tab clicks run outside composition, so the suspending scroll needs a scope tied to this
    // composable.
    val scope = rememberCoroutineScope()

    Column(modifier = modifier) {
        // Render TabRow
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(200.dp)),
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
            contentColor = Color.Transparent,
            indicator = { pos ->
                TabIndicator(pos, pagerState.currentPage)
            },
            divider = {}
        ) {
            // Titles are matched to pages by list index, so titles[i] labels page i.
            titles.forEachIndexed { idx, item ->
                val isCurrent = pagerState.currentPage == idx
                // A z-index of 2 keeps each tab above the indicator box, which uses 1, so the
                // titles are not covered.
                Tab(
                    selected = isCurrent,
                    onClick = { scope.launch { pagerState.animateScrollToPage(idx) } },
                    modifier = Modifier.zIndex(2f),
                    text = {
                        Text(
                            text = item,
                            color = if (isCurrent) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        )
                    }
                )
            }
        }
        // The content lambda gets the page index, so callers choose what to render for each tab.
        HorizontalPager(
            state = pagerState,
            Modifier.fillMaxWidth()
        ) { page ->
            currentTab(page)
        }
    }
}

@Composable
fun TabIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
    height: Dp = 200.dp,
) {
    // Each edge gets its own animation, keyed on the selected index.
    val transition = updateTransition(targetState = selectedTabIndex, label = "")

    // When moving right, the left edge uses the softer spring (50) and trails behind. When moving
    // left, it uses 100 and leads.
    val indicatorStart by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) spring(dampingRatio = 1.0f, stiffness = 50f)
            else spring(dampingRatio = 1.0f, stiffness = 100f)
        }, label = ""
    ) {
        tabPositions[it].left
    }

    // The right edge mirrors the left edge's stiffness. For tabs at 0–100dp and 100–200dp, moving
    // from 0 to 1 lets the end race toward 200 while the start lags toward 100, so the width grows
    // before it shrinks.
    val indicatorEnd by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) spring(dampingRatio = 1.0f, stiffness = 100f)
            else spring(dampingRatio = 1.0f, stiffness = 50f)
        }, label = ""
    ) {
        tabPositions[it].left + tabPositions[it].width
    }

    // Width is the end minus the start, and a corner radius of 200dp rounds the box into a pill.
    Box(
        Modifier
            .zIndex(1f)
            .offset(x = indicatorStart)
            .wrapContentSize(Alignment.BottomStart)
            .width(indicatorEnd - indicatorStart)
            .fillMaxHeight()
            .background(
                MaterialTheme.colorScheme.surfaceColorAtElevation(10.dp),
                RoundedCornerShape(height)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
