package channel

import java.util.concurrent.CancellationException

/**
 * The operator iterator lets callers loop over received elements with a for loop.
 */
interface ReceiveChannel<T> {
    
    fun poll(): T?
    /**
     * Receives the next element.
     */
    suspend fun receive(): T

    /**
     * Receives the next element wrapped in a [ChannelResult].
     */
    suspend fun receiveCatching(): ChannelResult<T>

    fun cancel(cause: CancellationException?)

    operator fun iterator(): ChannelIterator<T>
}
