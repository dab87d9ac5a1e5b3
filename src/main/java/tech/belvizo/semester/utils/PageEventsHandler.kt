package tech.belvizo.semester.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.core.domain.usecases.UserManager

class PageEventsHandler(
    private val scope: CoroutineScope,
    private val userManager: UserManager
) {
    val eventsList = LinkedList<AppEvent>()
    var currentEvent: AppEvent = NoAppEvent
        private set
    /**
     * Replay of Int.MAX_VALUE gives a new collector every event emitted so far, including each
     * NoAppEvent.
     */
    private val _events = MutableSharedFlow<AppEvent>(Int.MAX_VALUE,Int.MAX_VALUE)
    val events: SharedFlow<AppEvent> = _events
    /**
     * Conflated, so several signals collapse into one wake-up. That loses nothing because the loop
     * drains the queue while dispatch is allowed.
     */
    private val eventChannel = Channel<Unit>(Channel.CONFLATED)

    init {
        scope.launch() {
            while (isActive) {
                eventChannel.receive()

                // Dispatches one event at a time, only while neither this handler nor
                // AppEventHandler has an active event. Setting currentEvent ends this loop, so the
                // next event waits for a later signal.
                while (eventsList.isNotEmpty() && (currentEvent == NoAppEvent && AppEventHandler.currentEvent == NoAppEvent)) {
                    eventsList.poll()?.let { event ->
                        currentEvent = event
                        _events.emit(event)
                    }
                }
            }

        }
    }


    fun addEvent(event: AppEvent) {
        eventsList.offer(event)
        eventChannel.trySend(Unit)
    }

    /**
     * Marks the current or specified [event] as completed and processes it.
     *
     * This function checks if the event can be completed. It can only be
     * completed if it's the currently active event or if no specific event
     * is provided.
     *
     * If the event can be completed, it's sent to [userManager] to be marked
     * as complete in the backend.
     *
     * @param event The event to mark as completed. Defaults to [NoAppEvent],
     * which will complete the current event.
     */
    fun completeEvent(event: AppEvent = NoAppEvent) {
        if (currentEvent == NoAppEvent) {
            // No event active or ready to be completed.
            return
        }

        if (event != NoAppEvent && event != currentEvent) {
            // Specific event requested, but it's not the one active.
            return
        }

        // Save this reference

        val previousEvent = this.currentEvent

        // Optimistically, we are done with the current event
        this.currentEvent = NoAppEvent
        scope.launch {
            // Launch a single job to handle all async operations.

            launch {
                // These will run in parallel
                val previousEventId = previousEvent::class.simpleName
                    ?: previousEvent.toString()
                // Stores the event's simple class name, or toString() when it has none, under
                // completedAppEvents.
                val user = userManager.getUser()
                val result = userManager
                    .addToListField(
                        user.id, "completedAppEvents", previousEventId
                    )

                val failure = result.isFailure
                // The user is refetched whether or not the write failed.
                userManager.fetchUser()
            }
            launch {
                // NoAppEvent tells collectors nothing is active. The signal then lets the loop
                // dispatch the next queued event, possibly before the backend write above
                // finishes.
                _events.emit(NoAppEvent)
                eventChannel.trySend(Unit)

            }

            // The activity can continue execution immediately.
        }
    }

    suspend fun completeEventSus(event : AppEvent = NoAppEvent){
        // withContext waits for both child launches, so this returns only after the write and the
        // emit complete.
        withContext(Dispatchers.IO) {
            if (currentEvent == NoAppEvent) {
                // No event active or ready to be completed.
                return@withContext
            }

            if (event != NoAppEvent && event != currentEvent) {
                // Specific event requested, but it's not the one active.
                return@withContext
            }

            // Save this reference
            val previousEvent = this@PageEventsHandler.currentEvent

            // Optimistically, we are done with the current event
            this@PageEventsHandler.currentEvent = NoAppEvent

            launch {
                // These will run in parallel
                val previousEventId = previousEvent::class.simpleName
                    ?: previousEvent.toString()
                val user = userManager.getUser()
                val result = userManager
                    .addToListField(
                        user.id, "completedAppEvents", previousEventId
                    )

                val failure = result.isFailure
                userManager.fetchUser()
            }
            launch {
                _events.emit(NoAppEvent)
                eventChannel.trySend(Unit)

            }
        }

    }

    fun startEvent(event: AppEvent) {
        // The new event is queued behind any waiting events, not put in front of them.
        completeEvent()
        eventsList.offer(event)
        eventChannel.trySend(Unit)
    }
}
