/*
 * Defers work for each token by 90 minutes. schedule stores a kind-0 DispatchTask under its token
 * and posts it, while cancel takes that task out of the map and withdraws it from the scheduler.
 */
package app.scheduler

import app.runtime.RunnableScheduler
import app.work.DefaultWorkListener
import app.work.WorkListener
import app.work.WorkToken
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

internal class TokenScheduler(
    private val scheduler: RunnableScheduler,
    listener: DefaultWorkListener,
) {
    val listener: WorkListener = listener
    private val delayMillis = TimeUnit.MINUTES.toMillis(90L)
    private val lock = Any()
    private val pending = LinkedHashMap<WorkToken, Runnable>()

    fun schedule(token: WorkToken) {
        val runnable = DispatchTask(0, this, token)
        synchronized(lock) {
            // A second schedule for the same token overwrites this entry, so cancel withdraws only
            // the newest runnable.
            pending[token] = runnable
        }
        scheduler.scheduleAfter(runnable, delayMillis)
    }

    fun cancel(token: WorkToken) {
        synchronized(lock) { pending.remove(token) }?.let(scheduler::cancel)
    }
}
