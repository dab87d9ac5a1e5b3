/*
 * Wraps a waiting Segment in a holder whose toString labels it.
 */
package channel

import coroutines.Segment

internal class WaiterEb(
    @JvmField val waiter: Segment
) {
    override fun toString(): String = "WaiterEB($waiter)"
}
