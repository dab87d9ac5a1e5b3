package channel

/**
 * T is contravariant, so a SendChannel<Any> can stand in where a SendChannel<String> is expected.
 */
interface SendChannel<in T> {

    suspend fun send(element: T)

    /**
     * Sends the [element] to this channel without suspending and reports the outcome as a [ChannelResult].
     */
    fun trySend(element: T): ChannelResult<Unit>

    /**
     * Closes this channel, optionally with a [cause].
     */
    fun close(cause: Throwable? = null): Boolean

    /**
     * Registers a [handler] that receives the cause the channel was closed with.
     */
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    val isClosedForSend: Boolean
}
