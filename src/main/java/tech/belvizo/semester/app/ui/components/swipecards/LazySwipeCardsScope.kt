package tech.belvizo.semester.app.ui.components.swipecards

import androidx.compose.runtime.Composable

/**
 * Receiver of the LazySwipeCards content: the cards to show and the listeners of the swipes.
 */
interface LazySwipeCardsScope {
    /**
     * Called once a card has been swiped off, with its item and the side it left by.
     */
    fun onSwiped(onSwiped: (item: Any?, direction: SwipeDirection) -> Unit)

    /**
     * Called while the top card moves, with its offset in pixels, the offset as a share of the
     * width (negative to the left) and the side it leans to.
     */
    fun onSwiping(onSwiping: (offset: Float, ratio: Float, direction: SwipeDirection) -> Unit)

    /**
     * One card per item, drawn by itemContent.
     */
    fun <T> items(items: List<T>, itemContent: @Composable (item: T) -> Unit)
}

class LazySwipeCardsScopeImpl : LazySwipeCardsScope {
    var swipedListener: (item: Any?, direction: SwipeDirection) -> Unit = { _, _ -> }
        private set
    var swipingListener: (offset: Float, ratio: Float, direction: SwipeDirection) -> Unit = { _, _, _ -> }
        private set
    private var itemList: List<Any?> = emptyList()
    private var content: @Composable (index: Int) -> Unit = {}

    val itemCount: Int
        get() = itemList.size

    fun getItem(index: Int): Any? = itemList.getOrNull(index)

    @Composable
    fun ItemContent(index: Int) = content(index)

    override fun onSwiped(onSwiped: (item: Any?, direction: SwipeDirection) -> Unit) {
        swipedListener = onSwiped
    }

    override fun onSwiping(onSwiping: (offset: Float, ratio: Float, direction: SwipeDirection) -> Unit) {
        swipingListener = onSwiping
    }

    override fun <T> items(items: List<T>, itemContent: @Composable (item: T) -> Unit) {
        itemList = items
        content = { index -> itemContent(items[index]) }
    }
}
