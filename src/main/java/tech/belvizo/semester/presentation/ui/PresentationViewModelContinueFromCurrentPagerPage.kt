/*
 * Points the interaction pager at the current page's interactions, sorted by index. It shows an ad
 * and counts it when coins spent exceed ads shown. If the page has no interactions, it then asks
 * for new ones to be generated.
 */
package tech.belvizo.semester.presentation.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerState

internal suspend fun PresentationViewModel.continueFromPagerPage(context: Context) {
    // This snapshot is read once, so later updateState calls here don't change the values it
    // holds.
    val state = uiState.value
    val currentPageInteractions =
        state.presentationInteractions.filter { it.page == state.pagePager.currentPage }
            .sortedBy { it.index }
    val pager = PagerState(0) { currentPageInteractions.size }
    updateState {
        copy(
            pageInteractions = currentPageInteractions, interactionPager = pager
        )
    }

    if (state.presentation.coinSpend > state.presentation.adsShown) {
        showAd(context)
        updateState {
            copy(presentation = presentation.copy(adsShown = presentation.adsShown + 1))
        }
    }
    if (currentPageInteractions.isEmpty()) generateCurrentPageInteractions()
}
