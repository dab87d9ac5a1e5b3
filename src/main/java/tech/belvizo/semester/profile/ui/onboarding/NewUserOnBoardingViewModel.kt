/*
 * A view model runs a stepwise onboarding flow for new users. All of its data sits in one
 * PostRegistrationUiState flow that the UI observes. On creation it loads app settings, tutors,
 * actions and games at the same time, and each load writes its own fields through updateState.
 * onNext and onPrevious move currentStep, while getPossiblePreferencesFor asks a language model
 * for topics based on the chosen career field. updateUserData saves the collected answers to the
 * user record, and awardCoins advances a step and grants the configured coin reward.
 */
package tech.belvizo.semester.profile.ui.onboarding

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.app.ui.PostRegistrationDataCollection
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.gemini.geminiFlash
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.utils.toast

/**
 * Implements LlmService by delegating to the injected llmService, which is why generateStringArray
 * can be called directly below.
 */
class NewUserOnBoardingViewModel(
    private val context: Application,
    val userManager: UserManager,
    private val appDataManager: AppDataManager,
    private val llmService: LlmService,
    private val tutorRepo: TutorsRepository,
    private val actionsRepo: AiActionsRepository,
    private val gamesRepo: LearningGamesRepository,
) : ViewModel(), LlmService by llmService {

    /**
     * Only this class mutates the state; observers get the read-only view below.
     */
    private val mPostRegUiState = MutableStateFlow(PostRegistrationUiState())
    val postRegUiState = mPostRegUiState.asStateFlow()

    init {
        // Each load runs in its own child coroutine, so a slow one does not hold up the others,
        // and finish order does not matter because each writes different fields.
        viewModelScope.launch {
            launch { getMarketingSources() }
            launch { getTutors() }
            launch { getActions() }
            launch { getGames() }
        }
    }

    private suspend fun getActions() {
        // Drops actions whose title is exactly "Presentation" or "Play Games"; the match is
        // case-sensitive.
        val actions = actionsRepo.getActions("PDF")
            .filter { listOf("Presentation", "Play Games").contains(it.title).not() }
        updateState { copy(actions = actions) }
    }

    private suspend fun getGames() {
        // A failed result becomes an empty list, so the games field is still written.
        val games = gamesRepo.getAll().getOrNull() ?: emptyList()
        updateState { copy(games = games) }
    }

    private suspend fun getTutors() {
        val tutors = tutorRepo.getTutors()
        // Only the first 20 tutors are kept.
        updateState { copy(tutors = tutors.take(20)) }
    }

    fun awardCoins() = viewModelScope.launch {
        // The step advances before settings are fetched, so navigation does not wait on the coin
        // grant.
        onNext()
        // If settings cannot load, a default AppSettings supplies the reward amount.
        val appSettings = appDataManager.getAppSettings().getOrNull() ?: AppSettings()
        userManager.addCoins(amount = appSettings.newUserCoinReward)
    }

    fun getMarketingSources() = runCatching {
        viewModelScope.launch {
            val appConfig = appDataManager.getAppSettings().getOrNull()
            // When settings fail to load, the state keeps its defaults for the reward and
            // marketing sources.
            if (appConfig != null) {
                updateState {
                    copy(
                        newUserCoinReward = appConfig.newUserCoinReward,
                        marketingSources = appConfig.marketingSources
                    )
                }
            }
        }
    }

    fun getPossiblePreferencesFor() {
        // The career field is read once, before the launch, so later edits do not change this
        // request.
        val careerField = mPostRegUiState.value.careerField

        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            // For careerField "Biology" this reads "topics that a student studying Biology would
            // be interested in".
            val prompt = "topics that a student studying ${careerField}${" would be interested in"}"
            var topics =
                generateStringArray(
                    contentName = "topics",
                    contentDescription = prompt,
                    size = 50,
                    onHouse = false,
                    model = geminiFlash
                ).getOrNull()
            // Fall back to a second model when the first one returns nothing
            if (topics.isNullOrEmpty()) {
                topics =
                    generateStringArray(
                        contentName = "topics",
                        contentDescription = prompt,
                        size = 50,
                        onHouse = false,
                        model = gpt4oMini
                    ).getOrNull()
            }
            if (topics.isNullOrEmpty().not()) {
                updateState {
                    copy(
                        isLoading = false,
                        allTopics = topics
                    )
                }
            } else {
                // isLoading is cleared on both branches, so the UI is not left in a loading state.
                updateState { copy(isLoading = false) }
                context.toast("Could not fetch topics, press next")
            }
        }
    }

    fun onNext() {
        updateState { copy(currentStep = currentStep + 1) }
    }

    fun onPrevious() {
        updateState { copy(currentStep = currentStep - 1) }
    }

    fun updateState(updates: PostRegistrationUiState.() -> PostRegistrationUiState) {
        // StateFlow.update retries the transform on concurrent changes, so the parallel loaders do
        // not overwrite each other's fields.
        mPostRegUiState.update { it.updates() }
    }

    fun updateUserData(selectedTopics: List<String>) {
        updateState { copy(preferredTopics = selectedTopics) }
        // The map is built after preferredTopics is set synchronously above, so it holds
        // selectedTopics; studentOrNot is true only when the userType name is "STUDENT".
        val uMap = mapOf(
            User::userType.name to mPostRegUiState.value.userType.name,
            User::studentOrNot.name to (mPostRegUiState.value.userType.name == "STUDENT"),
            User::careerField.name to mPostRegUiState.value.careerField,
            User::educationLevel.name to mPostRegUiState.value.educationLevel.name,
            "preferenceTopics" to mPostRegUiState.value.preferredTopics,
        )

        viewModelScope.launch {
            // Clearing careerField here does not affect the save, because uMap already captured
            // its value.
            updateState { copy(careerField = "", isLoading = true) }
            userManager.updateUser(uMap)
            updateState { copy(careerField = "", isLoading = false) }
        }
    }

    companion object {
        /**
         * True until completedAppEvents contains the simple name of
         * PostRegistrationDataCollection.
         */
        val User.hasMissingInitialData
            get() = PostRegistrationDataCollection::class.simpleName.orEmpty() !in completedAppEvents
    }
}
