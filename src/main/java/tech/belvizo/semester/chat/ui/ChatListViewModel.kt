/*
 * Builds the chat list screen state by combining the signed-in user, ad unit ids and the loaded
 * chat sessions into one ChatListUiState, exposed to the UI as a read-only flow. On creation,
 * three coroutines start at once to load the ads, the user and the sessions. Each result is
 * written back through updateState, which replaces the whole state object. Because updateState
 * resets the error to empty unless one is passed, every writer that should keep an existing error
 * must forward it. fetchChatSessions can also be called later to reload the list.
 */
package tech.belvizo.semester.chat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository

class ChatListViewModel(
    private val chatDataManager: ChatDataManager,
    private val userManger: UserManager,
    private val adRepo: AdsRepository,
    private val appDataManager: AppDataManager,
) : ViewModel() {
    /**
     * Only updateState writes this, and uiState is its read-only view for the UI.
     */
    private val mChatListState: MutableStateFlow<ChatListUiState> = MutableStateFlow(ChatListUiState())
    val uiState: StateFlow<ChatListUiState> = mChatListState.asStateFlow()

    init {
        // The three child launches run concurrently under one parent, so none waits for another;
        // each update copies the current values of the fields it does not set, so results can land
        // in any order.
        viewModelScope.launch {
            launch {
                getAds()
            }

            launch {
                getUser()
            }

            launch {
                fetchChatSessions()
            }

        }
    }

    private suspend fun getAds() {
        val ads = adRepo.getAds()
        // Forwards the current error so a chat-load failure that landed first is not wiped when
        // the ads arrive.
        updateState(
            error = mChatListState.value.error,
            nativeBannerAdId = ads.chatListNativeAd,
            bannerAdId = ads.pdfScreenBannerAd
        )
    }

    /**
     * This keeps any error already in the state, including a chat-load failure that landed
     * first.
     */
    private suspend fun getUser() {
        val user = userManger.getUser()
        updateState(
            user = user,
            error = mChatListState.value.error
        )
    }


    /**
     * Every field not passed is copied from the current state except error, which falls back to
     * empty; a call such as updateState(isLoading = true) therefore also clears any shown error.
     */
    private fun updateState(
        user: User = mChatListState.value.user,
        isLoading: Boolean = mChatListState.value.isLoading,
        error: String = "",
        chatSessions: List<ChatSession> = mChatListState.value.chatSessions,

        nativeBannerAdId: String = mChatListState.value.nativeBannerAdId,
        bannerAdId: String = mChatListState.value.bannerAdId,
    ) {
        mChatListState.value = ChatListUiState(
                user = user,
                error = error,
                bannerAdId = bannerAdId,
                isLoading = isLoading,
                nativeBannerAdId = nativeBannerAdId,
                _chatSessions = chatSessions,
        )
    }

    fun fetchChatSessions(reload: Boolean = false) {
        viewModelScope.launch {
            updateState(isLoading = true, error = "")
            val result = chatDataManager.getChatSessions(reload)
            // Sessions with an empty appDestination are dropped and the rest are sorted newest
            // first by createdTime. On failure, the old session list stays and only the loading
            // flag and error change, with a fixed message used when the exception has none.
            result.fold(
                onSuccess = { sessions ->
                    val filteredSortedSessions = sessions
                        .filter { it.appDestination.isNotEmpty() }
                        .sortedByDescending { it.createdTime }
                    updateState(isLoading = false, chatSessions = filteredSortedSessions, error = "")
                },
                onFailure = { error ->
                    updateState(isLoading = false, error = error.message ?: "Couldn't get your chats")

                }
            )
        }
    }

}
