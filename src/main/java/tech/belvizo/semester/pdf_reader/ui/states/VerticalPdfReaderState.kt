/*
 * Tracks a vertically scrolling PDF through a LazyListState and derives the current page, the
 * viewport size and a scrollbar indicator position from its layout info. Page geometry comes from
 * the first visible item, so every page is taken to share that item's height. The indicator
 * methods map between a position along the viewport height and a page index plus an offset inside
 * that page. The Saver stores the resource, the flags and the scroll position so that a restored
 * state reopens at the same place.
 */
package tech.belvizo.semester.pdf_reader.ui.states

import android.net.Uri
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.pdf_reader.domain.models.ResourceType
import kotlin.math.absoluteValue
import kotlin.math.max

/**
 * A state that manages vertical scrolling PDF reading behavior
 * The vertical orientation PDF reader state for displaying PDFs in a vertical scrolling layout.
 *
 * This class extends [PdfReaderState]. It manages its own LazyListState
 * for tracking scroll position and offers methods to navigate through the document pages.
 *
 */
class VerticalPdfReaderState(
    resource: ResourceType,
    isZoomEnable: Boolean = true,
    isAccessibleEnable: Boolean = true,
) : PdfReaderState(resource, isZoomEnable, isAccessibleEnable) {

    /**
     * Only the Saver's restore replaces this state, seeding it with the saved first visible item
     * index and offset; otherwise it starts at item 0, offset 0.
     */
    internal var lazyState = LazyListState(0, 0)
        private set


    companion object {
        /**
         * Saves five values in a fixed order that restore reads back by position: resource, zoom
         * flag, accessibility flag, first visible index and scroll offset. When fileUri is set, it
         * is saved as a Local resource in place of the original resource.
         */
        val Saver: Saver<VerticalPdfReaderState, *> =
            listSaver<VerticalPdfReaderState, Any>(save = {
                listOf(
                    it.fileUri?.let { uri -> ResourceType.Local(uri) } ?: it.resource,
                    it.isZoomEnable,
                    it.isAccessibleEnable,
                    it.lazyState.firstVisibleItemIndex,
                    it.lazyState.firstVisibleItemScrollOffset
                )
            }, restore = {
                val restoreModel = VerticalPdfReaderState(
                    (it[0] as ResourceType), it[1] as Boolean, it[2] as Boolean
                )
                restoreModel.lazyState =
                    LazyListState(it[3] as Int, it[4] as Int)
                return@listSaver restoreModel
            })

        /**
         * A local uri string is parsed into a Uri; otherwise it becomes a Remote resource with a
         * single fixed header entry. The accessibility flag keeps its default.
         */
        fun create(uri: String, isLocal: Boolean = true): VerticalPdfReaderState {
            return VerticalPdfReaderState(
                resource = if (isLocal) ResourceType.Local(Uri.parse(uri)) else ResourceType.Remote(
                    uri, mapOf("headerKey" to "headerValue")
                ), isZoomEnable = true
            )
        }

    }

    private fun calculateCenterDistance(
        pageInfo: LazyListItemInfo,
        lazyState: LazyListState
    ): Int {
        // Example: a viewport spanning 0..2000 has its center at 1000, and an item at offset 400
        // with size 800 has its center at 800, so the distance is 200.
        val viewportCenter = (lazyState.layoutInfo.viewportStartOffset
                + lazyState.layoutInfo.viewportEndOffset) / 2
        val itemCenter = pageInfo.offset + (pageInfo.size / 2)
        return viewportCenter.minus(itemCenter).absoluteValue
    }

    /**
     * Calculates the visible height of a PDF page in the lazy list.
     * This method determines how much of the page is currently visible on screen
     * by comparing the page's bounds with the viewport's bounds.
     */
    private fun calculateVisibleHeight(
        pageInfo: LazyListItemInfo,
        lazyState: LazyListState
    ): Int {
        val pageStart = pageInfo.offset
        val pageEnd = pageInfo.offset + pageInfo.size

        val viewportStart = lazyState.layoutInfo.viewportStartOffset
        val viewportEnd = lazyState.layoutInfo.viewportEndOffset

        val visibleStart = maxOf(pageStart, viewportStart)
        val visibleEnd = minOf(pageEnd, viewportEnd)

        // Example: with a viewport of 0..2000, a page at offset -300 with size 1000 has a visible
        // span of 0..700, so its height is 700; a page wholly outside the viewport gives a
        // negative span, which is clamped to 0.
        val computedSize = visibleEnd - visibleStart
        return if (computedSize < 0) 0 else computedSize
    }

    /**
     * Picks the visible page with the largest visible height; on a tie the one
     * whose center is closest to the viewport center wins.
     */
    private fun currentPageIndex(): Int {
        val pages = lazyState.layoutInfo.visibleItemsInfo

        // Before any layout there are no visible items, so page 0 is reported.
        if (pages.isEmpty()) {
            return 0
        }

        var currentPage = pages.first().index
        var maxVisibleHeight = 0
        var centerDistance = Int.MAX_VALUE

        val current = pages.first()
        val last = pages.last()
        val lastPageVisibleHeight = calculateVisibleHeight(last, lazyState)

        // The first page wins outright while its top has not scrolled above the viewport start,
        // even if a later page shows more.
        if (current.index == 0 && current.offset >= 0) {
            return 0
        }
        // Once the last page is fully on screen it is current; without this check the page above
        // it could win by visible height.
        if (last.index == pageCount - 1 && lastPageVisibleHeight == last.size) {
            return last.index
        }

        pages.forEach { page ->
            val visibleHeight = calculateVisibleHeight(page, lazyState)
            val tempCenterDistance =
                calculateCenterDistance(page, lazyState)
            // Example: if pages at index 4 and 5 show 300 and 700 pixels, index 5 is chosen.
            if (visibleHeight > maxVisibleHeight || (visibleHeight == maxVisibleHeight && tempCenterDistance < centerDistance)) {
                maxVisibleHeight = visibleHeight
                currentPage = page.index
                centerDistance = tempCenterDistance
            }
        }

        return currentPage
    }

    private fun getPageHeight(): Int {
        // The first visible item's size stands for the height of every page; the result is 0 when
        // nothing is laid out.
        return lazyState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
    }

    // Viewport size packed as width in the upper 32 bits and height in the lower 32 bits
    private val viewPortSize
        get(): Long {
            val lazyViewPortSize = lazyState.layoutInfo.viewportSize
            return (lazyViewPortSize.width.toLong()
                .shl(32)) or (lazyViewPortSize.height.toLong())
        }

    override val currentPage: Int
        get() {
            // Converts the zero-based item index to a one-based page number.
            return currentPageIndex() + 1
        }

    override val width: Int
        get() {
            // The upper 32 bits of the packed viewport size hold the width.
            return (viewPortSize shr 32).toInt()
        }

    override val height: Int
        get() {
            // Masking keeps the lower 32 bits, which hold the height.
            return (viewPortSize and 0xFFFFFFFFL).toInt()
        }

    override fun currentDocumentScrollOffset(): Float {
        val viewPortHeight = (viewPortSize and 0xFFFFFFFFL).toInt()

        val firstPage = lazyState.layoutInfo.visibleItemsInfo.firstOrNull()
        val yOffset = firstPage?.offset ?: 0
        val pageIndex = firstPage?.index ?: 0

        // For example, page index 3 with height 1000 and yOffset -200 gives 3*1000+200 = 3200.
        val scrollOffset = (max(pageIndex, 0) * getPageHeight().toFloat()) - yOffset
        val viewPortScrollableHeight = getPageHeight().toFloat() * pageCount
        // Both the offset and the scrollable height are shifted by 32.dp.value, the dp number
        // without density conversion, before dividing. The fraction is then scaled to the viewport
        // height to give the indicator position.
        val scrollFraction = (32.dp.value + scrollOffset) / (viewPortScrollableHeight - 32.dp.value)

        return (scrollFraction * viewPortHeight)
    }

    override val isScrolling: Boolean get() {
        return lazyState.isScrollInProgress
    }

    override suspend fun scrollBy(yDrag: Float) {
        lazyState.scrollBy(yDrag)
    }

    override suspend fun scrollToIndicator(indicatorOffset: Float) {
        val totalHeight = (viewPortSize and 0xFFFFFFFFL).toInt()
        // Example: a viewport height of 1000, 10 pages and a page height of 1200 with an indicator
        // at 550 give prop 5.5. That maps to item 5 with an offset of 0.5*1200 = 600.
        val normalisedValue = indicatorOffset / totalHeight

        val prop = normalisedValue * pageCount
        val intPart = prop.toInt()
        val heightAbove = intPart * getPageHeight()
        val remainingHeight = getPageHeight() * pageCount
        val frac = prop - intPart
        val pageOffset = frac * getPageHeight()

        // The index is clamped to the page range, so an indicator at the very bottom (prop equal
        // to pageCount) lands on the top of the last page.
        lazyState.scrollToItem(
            index = intPart.coerceIn(0..<pageCount),
            scrollOffset = pageOffset.toInt()
        )
    }

    override suspend fun scrollToPage(pageNumber: Int) {
        // pageNumber is used directly as the zero-based item index, and the scroll lands on that
        // page's top edge.
        lazyState.scrollToItem(
            index = pageNumber, scrollOffset = 0
        )
    }

    val firstVisibleItemScrollOffset: Int
        get() = lazyState.firstVisibleItemScrollOffset
}
