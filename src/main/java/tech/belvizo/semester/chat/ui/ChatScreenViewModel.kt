/*
 * Backs the chat screen. On creation it starts several independent loaders: user with course data,
 * the ad frequency setting, "CHAT" AI actions, a live user stream and an interstitial ad. Each
 * loader writes its results into one ChatScreenState flow through updateState. Chat behaviour is
 * delegated to ChatUiManager, and sendMessage is wrapped only to raise an ad countdown. Session
 * starts are handed to action objects that receive this view model.
 */
package tech.belvizo.semester.chat.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.StreamUserUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.utils.findActivity

/**
 * Members of ChatUiManager that are not overridden here are forwarded to chatUiManager.
 */
class ChatScreenViewModel(
    internal val context: Application,
    internal val adsRepo: AdsRepository,
    internal val userManager: UserManager,
    internal val tutorsRepo: TutorsRepository,
    private val courseManager: CourseManager,
    internal val chatUiManager: ChatUiManager,
    internal val actionsRepo: AiActionsRepository,
    internal val chatDataManager: ChatDataManager,
    private val recentsManager: RecentNotesManager,
    private val courseUnitManager: CourseUnitManager,
    private val appDataManager: AppDataManager,
) : ViewModel(), ChatUiManager by chatUiManager {
    internal val appDestination = ChatPageRoute.route

    private val mChatScreenState: MutableStateFlow<ChatScreenState> =
        MutableStateFlow(ChatScreenState())
    val uiState = mChatScreenState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each loader runs in its own child coroutine, so a slow or suspended one does not
            // hold up the others, and they may finish in any order.
            launch { fetchData() }
            launch { getQuestions() }
            launch { getAiActions() }
            launch { streamUser() }
            launch { loadInterstitialAd() }
        }
    }

    internal suspend fun fetchData() {
        val user = userManager.fetchUser().getOrNull()

        // Without a user, only the error is set and loading stops, so course, units and recents
        // keep their defaults.
        if (user == null) {
            updateState { copy(error = "No user found") }
            return
        }
        updateState { copy(user = user) }

        val list = recentsManager.getAll().getOrNull() ?: emptyList()
        val course = courseManager.getMyCourse().getOrNull() ?: Course()
        // Units are requested only when the user has an enrollment; a failed request, like a
        // missing enrollment, ends as an empty list.
        val units = user.enrollment?.let {
            courseUnitManager.getAllCourseUnits(it.courseId).getOrElse { emptyList() }
        }
        // One update publishes course, units and recents together, so the screen never sees only
        // some of them.
        updateState {
            copy(course = course, courseUnits = units ?: emptyList(), recents = list)
        }
    }

    internal suspend fun getAiActions() {
        val actions = actionsRepo.getActions("CHAT")
        updateState { copy(actions = actions) }
    }

    internal suspend fun getQuestions() {
        // A failed settings lookup falls back to a default AppSettings.
        val appSettings = appDataManager.getAppSettings().getOrNull() ?: AppSettings()
        updateState { copy(messagesBeforeAd = appSettings.messagesBeforeAd) }
    }

    internal fun loadInterstitialAd() {
        viewModelScope.launch {
            fetchInterstitialAd()
        }
    }

    // A blank id starts a new session, otherwise the existing session is loaded
    fun startSession(sessionId: String = "") {
        val user = uiState.value.user
        viewModelScope.launch {
            // The user is read before launching; if it is still empty because fetchData has not
            // finished, it is fetched through userManager instead.
            StartSessionAction(this@ChatScreenViewModel, sessionId, if (user.isEmpty()) userManager.getUser() else user)()
        }
    }

    internal fun streamUser() {
        viewModelScope.launch {
            StreamUserUseCase()
                .invoke(this) {
                    // A null emission resets the state to an empty User rather than keeping the
                    // previous one.
                    updateState { copy(user = it ?: User()) }
                }
        }
    }

    override suspend fun sendMessage(message: String, action: AiAction?, imageUri: Uri?) {
        // Counts assistant replies already present before this message is sent, e.g.
        // messagesBeforeAd 5 with 10 replies gives 10 % 5 == 0, so the countdown shows; with 0
        // replies it never shows.
        val aiMessages =
            chatState.value.messages.filter { it.role == "assistant" }.size

        if (aiMessages % uiState.value.messagesBeforeAd == 0 && aiMessages > 0) {
            updateState { copy(showAdCountDown = true) }
        }
        chatUiManager.sendMessage(message, action, imageUri)
    }

    fun showAd(context: Context) {
        val ad = uiState.value.interstitialAd
        // With no ad loaded yet, a load is started and nothing is shown; a later call can show it.
        if (ad == null) {
            loadInterstitialAd()
            return
        }

        // If the context has no activity, it returns without showing or reloading.
        val activity = context.findActivity() ?: return
        ad.show(activity)
        loadInterstitialAd() // Reload after showing
    }

    fun startChatWithAction(
        actionId: String,
        context: Context
    ) {
        var user = uiState.value.user
        viewModelScope.launch {
            // A blank id means the state has no user yet; the launch ends quietly if fetching
            // fails or the action id is not among the "CHAT" actions.
            if (user.id.isBlank()) {
                user = userManager.fetchUser().getOrNull() ?: return@launch
            }
            val action = actionsRepo.getActions("CHAT").firstOrNull { it.id == actionId }
                ?: return@launch
            // The ad wait runs as a sibling coroutine so the session starts without waiting for
            // it.
            launch { waitAndShowActionAd(context) }
            startActionSession(this, user, action, context, actionId)
        }
    }

    fun startChatWithTutor(
        tutorId: String,
        context: Context
    ) = viewModelScope.launch {
        StartChatWithTutorAction(this@ChatScreenViewModel, tutorId, context)(this)
    }

    fun updateState(update: ChatScreenState.() -> ChatScreenState) {
        // MutableStateFlow.update applies the transform atomically, so concurrent loaders copying
        // different fields do not lose each other's changes.
        mChatScreenState.update(update)
    }

}
