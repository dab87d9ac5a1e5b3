/*
 * Holds the camera screen's state and drives its startup: the "Scanner" AI actions, the current
 * user, a new chat session and an interstitial ad, while a second coroutine keeps the stored user
 * current. Chat operations are delegated to the injected ChatUiManager. The ready interstitial ad
 * lives in uiState; two loader callbacks clear it and start a fresh load, and the third stores a
 * loaded ad.
 */
package tech.belvizo.semester.camera

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.usecases.StreamUserUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.monetization.domain.usecases.LoadInterstitialAdUseCase
import tech.belvizo.semester.utils.findActivity

class CameraScreenViewModel(
    private val context: Application,
    private val adsRepo: AdsRepository,
    private val userManager: UserManager,
    private val chatUiManager: ChatUiManager,
    private val actionsRepo: AiActionsRepository
) : ViewModel(), ChatUiManager by chatUiManager {

    private val mUiState = MutableStateFlow(CameraScreenUiState())
    val uiState = mUiState.asStateFlow()

    /**
     * Applies the transform through MutableStateFlow.update, which retries on contention, so the
     * ad callbacks and startup coroutines don't drop each other's changes.
     */
    fun updateState(update: (CameraScreenUiState) -> CameraScreenUiState) {
        mUiState.update { update(it) }
    }

    private suspend fun getAiActions() {
        val actions = actionsRepo.getActions("Scanner")
        updateState{ it.copy(actions = actions) }
    }

    init {
        // Each step waits for the previous one, so an exception thrown here skips the later steps.
        viewModelScope.launch {
            getAiActions()
            val user = userManager.getUser()
            mUiState.value = mUiState.value.copy(user = user)
            startSession()
            loadInterstitialAd()
        }
        // A separate coroutine, so the user stream runs alongside the sequential startup rather
        // than after it.
        viewModelScope.launch {
            streamUser()
        }
    }

    /**
     * Fetches the user again instead of reading uiState; returns the launched Job.
     */
    fun startSession() = viewModelScope.launch {
        val user = userManager.getUser()
        val session = ChatSession(
            userId = user.id,
            appDestination = ChatPageRoute.route,
        )
        chatUiManager.startNewSession(session)
    }

    private fun streamUser() {
        viewModelScope.launch {
            val streamUserUseCase = StreamUserUseCase()
            streamUserUseCase(this){ updatedUser ->
                mUiState.value = mUiState.value.copy(user = updatedUser ?: User())
            }
        }
    }

    private fun loadInterstitialAd() {
        viewModelScope.launch {
            val ads = adsRepo.getAds()
            val loadInterstitialAdUseCase = LoadInterstitialAdUseCase()

            loadInterstitialAdUseCase(
                context,
                ads.cameraScreenInterstitialAd,
                { updateState { it.copy(interstitialAd = null) }; loadInterstitialAd() },
                { updateState { it.copy(interstitialAd = null) }; loadInterstitialAd() },
                { ad -> updateState { it.copy(interstitialAd = ad) } }
            )
        }
    }

    fun showAd(context: Context) {
        val adEntity = uiState.value.interstitialAd
        // With no ad ready, only a load is started and nothing is shown.
        if (adEntity == null) {
            loadInterstitialAd()
            return
        }
        // Returns without starting a reload when the context has no activity.
        val activity = context.findActivity() ?: return
        adEntity.show(activity)
        // The shown ad stays in state until one of the loader callbacks clears it.
        loadInterstitialAd()
    }
}
