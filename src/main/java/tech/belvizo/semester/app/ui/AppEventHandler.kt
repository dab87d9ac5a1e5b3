/*
 * Queues app events and releases them one at a time. addEvent and startEvent append to eventsList
 * and signal a conflated channel. The loop started by initialize takes the next event only while
 * none is current, then publishes it on events. completeEvent clears the current event, logs its
 * class name to the user's "completedAppEvents" list through UserManager, emits NoAppEvent and
 * signals the loop again. initialize must run first, because completeEvent does nothing while
 * userManager is null.
 */
package tech.belvizo.semester.app.ui

import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.utils.AppEvent
import tech.belvizo.semester.utils.NoAppEvent

object AppEventHandler {
    private var userManager: UserManager? = null

    /**
     * Pending events in arrival order: offer appends to the tail and poll takes the head.
     */
    val eventsList = LinkedList<AppEvent>()
    var currentEvent: AppEvent = NoAppEvent
        private set

    /**
     * The unbounded extra buffer keeps emit from suspending the loop behind slow collectors.
     */
    private val _events = MutableSharedFlow<AppEvent>(
        extraBufferCapacity = Int.MAX_VALUE
    )
    val events: SharedFlow<AppEvent> = _events
    private var scope = CoroutineScope(Dispatchers.Default)
        private set

    /**
     * Conflated, so several signals sent before the loop wakes collapse into one wake-up. The loop
     * then drains eventsList itself, so no queued event is skipped.
     */
    private val eventChannel = Channel<Unit>(Channel.CONFLATED)

    fun addEvent(event: AppEvent) {
        eventsList.offer(event)
        eventChannel.trySend(Unit)
    }

    fun completeEvent(event: AppEvent = NoAppEvent) {
        val um = userManager ?: return
        // Passing an event that is not current only drops it from the queue. The default
        // NoAppEvent completes whatever event is current.
        if(event != NoAppEvent && event != currentEvent) {
            eventsList.remove(event)
            return //return if it's a past or future event
        }

        val completedEvent = currentEvent
        currentEvent = NoAppEvent

        //log we've completed event
        scope.launch {
            launch {
                // With no current event nothing is logged, but the sibling launch still emits
                // NoAppEvent and signals the loop.
                if (completedEvent == NoAppEvent) return@launch
                val user = um.getUser()
                //event name
                val eventName = completedEvent::class.simpleName ?: completedEvent.toString()
                um.addToListField(user.id, "completedAppEvents", eventName)
                um.fetchUser()
            }
            launch {
                //emit no event
                _events.emit(NoAppEvent)
                //continue checking
                eventChannel.trySend(Unit)
            }
        }
    }

    fun initialize(scope: CoroutineScope, userManager: UserManager) {
        AppEventHandler.scope = scope
        AppEventHandler.userManager = userManager
        scope.launch {
            if (!isActive) return@launch

            eventChannel.receive() //waits for the first signal
            while (true) { //handles queued events while the coroutine is alive
                // An event is only taken while none is current, so a second event waits until
                // completeEvent clears the first.
                if (eventsList.isNotEmpty() && currentEvent==NoAppEvent) {
                    eventsList.poll()?.let { event ->
                        currentEvent = event
                        _events.emit(event)
                        continue //check for the next queued event without waiting
                    }
                }
                if (!isActive) return@launch
                eventChannel.receive() //suspends until a signal is sent
            }
        }
    }

    fun startEvent(event: AppEvent) {
        // The new event goes to the tail of the queue. If A and B are already queued, they are
        // shown before the event passed here.
        completeEvent() //so to not be having 2 ongoing event
        eventsList.offer(event)
        eventChannel.trySend(Unit)
    }
}
