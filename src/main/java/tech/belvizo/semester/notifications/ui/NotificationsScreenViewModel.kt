/*
 * Loads the current user and their notifications into one state flow, then marks each loaded
 * notification as read in parallel coroutines. Startup waits for that whole load job before it
 * clears the awaiting loading flag. The three helper functions apply copy-based transforms through
 * MutableStateFlow.update, either to the whole state or to its error or awaiting part.
 */
package tech.belvizo.semester.notifications.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.notifications.data.models.Notification
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository
import tech.belvizo.semester.notifications.ui.NotificationScreenState.Companion.AwaitingNotificationsScreenState
import tech.belvizo.semester.notifications.ui.NotificationScreenState.Companion.ErrorNotificationsScreenState

class NotificationsScreenViewModel(
    private val userManager: UserManager,
    private val cloudDocumentsManager: CloudDocumentsManager,
    private val notificationsRepo: NotificationsRepository,

    ) : ViewModel() {
    private val mUiState = MutableStateFlow(NotificationScreenState())
    val uiState = mUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Joining a launched job also waits for its child jobs, so loading ends only after
            // every read update has finished.
            getNotifications().join()
            isLoading { copy(loading = false) }

        }
    }

    private fun getNotifications() = viewModelScope.launch {
        val user = userManager.getUser()
        // A failed fetch becomes an empty list, so the screen shows no notifications and no read
        // updates run; the error state is left unchanged.
        val notificationsList = notificationsRepo.getMyNotifications().getOrDefault(listOf())

        updateState {
            copy(
                user=user,
                notifications = notificationsList
            )
        }
        // Each launch here is a child of this job, so the updates run concurrently.
        notificationsList.forEach { notification ->
            launch {
                onReadNotification(notification)
            }
        }
    }

    // Marks the notification as read; a failed update is ignored.
    private suspend fun onReadNotification(notification: Notification) {
        notificationsRepo
            .updateMyNotification(notification.id, mutableMapOf("read" to true))

    }

    fun isError(updates: ErrorNotificationsScreenState.() -> ErrorNotificationsScreenState) {
        // The update function may rerun the lambda when writes race, so the transforms passed in
        // should have no side effects.
        mUiState.update { it.copy(error = it.error.updates()) }
    }

    fun isLoading(updates: AwaitingNotificationsScreenState.() -> AwaitingNotificationsScreenState) {
        mUiState.update { it.copy(awaiting = it.awaiting.updates()) }
    }


    fun updateState(updates: NotificationScreenState.() -> NotificationScreenState) {
        mUiState.update { it.updates() }
    }
}
