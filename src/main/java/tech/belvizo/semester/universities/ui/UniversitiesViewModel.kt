/*
 * Keeps one UniversitiesUiState in a state flow and changes it only through updateState. At start,
 * three coroutines run side by side. getPageData loads the user, and fetchUniversities waits for
 * that user before loading universities for the user's country, or all universities if there is no
 * address. initializeEvents waits for both, then may queue a location request. Granting location
 * saves the resolved address and reloads that country's list. Algolia search, local filtering, the
 * request form and accepting a research agent result all write into the same state that the UI
 * reads.
 */
package tech.belvizo.semester.universities.ui

import android.Manifest
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.algolia.Algolia
import tech.belvizo.semester.core.data.algolia.toUni
import tech.belvizo.semester.core.data.models.Address as UserAddress
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent
import tech.belvizo.semester.universities.domain.usecases.UniversityManager
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.getAddress
import tech.belvizo.semester.utils.getUserLocation
import tech.belvizo.semester.utils.hasLocationPermission

class UniversitiesViewModel(
    private val context: Application,
    val userManager: UserManager,
    private val tasksManager: RecurrentTasksManager,
    private val llmService: LlmService,
    val universityManager: UniversityManager,
    val algolia: Algolia
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI sees the read-only view below.
     */
    private val mUiState = MutableStateFlow(UniversitiesUiState())
    val uiState: StateFlow<UniversitiesUiState> = mUiState.asStateFlow()

    // Initialize essential data
    init {
        // The three children run at once, so order comes from waitHereIf polling the state, not
        // from call order: the two waiting methods move on only after getPageData has put a
        // non-empty user into the state.
        viewModelScope.launch {
            launch { initializeEvents() }
            launch { getPageData() }
            launch { fetchUniversities() }
        }
    }

    // Update UI state
    fun updateState(transform: (UniversitiesUiState) -> UniversitiesUiState) {
        // MutableStateFlow.update retries its compare-and-set, so the transform can run more than
        // once and should only build a copy from the state it is given.
        mUiState.update(transform)
    }


    /*---------- Action Handlers ----------*/

    fun showRequestForm() {
        updateState { state ->
            state.copy(showUi = state.showUi.copy(universityRequestForm = true))
        }
    }

    fun hideRequestForm() {
        updateState { state ->
            state.copy(showUi = state.showUi.copy(universityRequestForm = false))
        }
    }

    fun hideRequestSubmitted() {
        updateState { state ->
            state.copy(showUi = state.showUi.copy(requestSubmitted = false))
        }
    }

    /**
     * The form closes and sendingRequest is set before the call. requestSubmitted turns on once
     * requestUniversity returns, and the Algolia error is cleared at the same time.
     */
    fun submitRequestForm(universityRequest: UniversityRequest) {
        updateState { state ->
            state.copy(showUi = state.showUi.copy(universityRequestForm = false, sendingRequest = true))
        }

        viewModelScope.launch {
            universityManager.requestUniversity(universityRequest)
            updateState { state ->
                state.copy(showUi = state.showUi.copy(sendingRequest = false, requestSubmitted = true),
                    errors = state.errors.copy(algoliaSearch = ""))
            }
        }
    }



    /**
     * Filtering always starts from the full list, not the last filtered one, so a shorter query
     * widens the results again. For example, "uni" matches both "University A" and "Some UNI"
     * because case is ignored, and an empty query restores every university.
     */
    fun filterUniversities(query: String) {
        val universities = uiState.value.universities

        updateState { state ->
            state.copy(
                filteredUniversities = if (query.isEmpty()) state.universities else universities.filter { uni ->
                    uni.name.contains(query, ignoreCase = true)
                }
            )
        }
    }

    /**
     * Returns the launched Job. isLoading is set and the old search error cleared before the
     * request.
     */
    fun searchAlgolia(query: String) = viewModelScope.launch {
        updateState { state ->
            state.copy(
                isLoading = true,
                errors = state.errors.copy(algoliaSearch = "")
            )
        }

        // Only one of onFailure and onSuccess runs. An empty hit list goes to onSearchError as "No
        // results found", so the previous universities stay on screen.
        algolia.search(
            index = "Universities",
            query = query
        ).onFailure(::onSearchError).onSuccess { hits ->
            if (hits.isEmpty()) onSearchError(Exception("No results found"))
            else {
                val uni = hits.map { it.toUni() }
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        universities = uni,
                        filteredUniversities = uni
                    )
                }
            }
        }
    }

    /**
     * Every search failure ends loading. When the exception has no message, the error falls back
     * to "Failed to search".
     */
    private fun onSearchError(e: Throwable) = updateState { state ->
        state.copy(
            isLoading = false,
            errors = state.errors.copy(
                algoliaSearch = e.message ?: "Failed to search"
            )
        )
    }

    fun onAlgoliaSearchErrorDismissed() = updateState { state ->
        state.copy(
            errors = state.errors.copy(
                algoliaSearch = ""
            )
        )
    }

    /**
     * If either the location lookup or the geocoding fails, loading is turned off and nothing else
     * happens, with no error shown.
     */
    fun onLocationPermissionGranted() = viewModelScope.launch {
        updateState { state ->
            state.copy(isLoading = true)
        }

        // Get location
        val location = getUserLocation(context).getOrNull() ?: run {
            updateState { state -> state.copy(isLoading = false) }
            return@launch
        }
        val address = getAddress(context, location).getOrNull() ?: run {
            updateState { state -> state.copy(isLoading = false) }
            return@launch
        }

        // Save address to the user
        launch {
            // Null address parts become empty strings. The city uses locality, or subAdminArea
            // when locality is null or empty.
            val userAddress = UserAddress(
                country = address.countryName ?: "",
                adminArea = address.adminArea ?: "",
                latitude = address.latitude.toString(),
                longitude = address.longitude.toString(),
                city = address.locality.orEmpty().ifEmpty { address.subAdminArea ?: "" },
                subCity = address.subLocality ?: "",
                street = address.thoroughfare ?: ""
            )
            // The address is saved in its own child coroutine alongside the university fetch
            // below. Only that fetch turns isLoading off.
            val updateData = mapOf("address" to userAddress,)
            userManager.updateUser(updateData)
        }

        // Get universities
        launch {
            // The country name from geocoding may be null and is passed to the manager as it is.
            // The failure message names that country.
            universityManager.getUniversitiesInCountry(address.countryName)
                .onFailure { e ->
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            error = e.message ?: "Could not get universities in ${address.countryName}"
                        )
                    }
                }.onSuccess { result ->
                    updateState { state ->
                        state.copy(isLoading = false, universities = result, filteredUniversities = result)
                    }
                }
        }
    }

    /**
     * Marks the daily permission task as done, so initializeEvents does not ask again until
     * shouldExecuteDaily allows it.
     */
    fun onRejectLocationPermission() = viewModelScope.launch {
        // The dots are removed from the permission name to build the task id. initializeEvents
        // builds the same id, so both refer to one task.
        val permissionId = Manifest.permission.ACCESS_COARSE_LOCATION.replace(".", "")
        tasksManager.onCompleteTask(permissionId)
    }

    /**
     * A suspend function, so the caller's scope runs it. The UI stays in the awaiting state until
     * the agent use is recorded, the university is stored, and both reloads have finished.
     */
    suspend fun onAcceptResult(uni: University) {
        updateState { state ->
            state.copy(awaiting = state.awaiting.copy(true))
        }

        val user = uiState.value.user
        // Each use is stored as "UNIVERSITY_RESEARCH_AGENT|millis". getPageData splits on "|" to
        // count these entries against the usage threshold.
        userManager.addToListField(
            id = user.id,
            field = "agentsUsed",
            item = "UNIVERSITY_RESEARCH_AGENT|${System.currentTimeMillis()}"
        )
        // The stored copy carries the current user's student as its creator.
        universityManager.add(uni.id, uni.copy(creator = user.student))
        // fetchUniversities and getPageData run one after the other here. The list and the agent
        // permission are recomputed with the new usage entry before the agent UI is hidden.
        fetchUniversities()
        getPageData()

        updateState { state ->
            state.copy(
                showUi = state.showUi.copy(universityResearchAgent = false),
                awaiting = state.awaiting.copy(false),
                errors = state.errors.copy(algoliaSearch = "")
            )
        }
    }

    /*---------- Event Handlers ----------*/

    private suspend fun initializeEvents() {
        // Wait for necessary data
        Utils.waitHereIf { uiState.value.user.isEmpty() || uiState.value.isLoading }
        // The permission check waits until some university list is in the state as well as the
        // user.
        Utils.waitHereIf { uiState.value.universities.isEmpty() }

        // Get user object
        val user = uiState.value.user

        // Create event handler
        val eventsHandler = PageEventsHandler(viewModelScope, userManager)
        // The handler is stored in the state so the UI can consume the events it holds.
        updateState { state ->
            state.copy(eventHandler = eventsHandler)
        }

        // Check location permission
        val permissionId = Manifest.permission.ACCESS_COARSE_LOCATION.replace(".", "")
        val hasPermission = context.hasLocationPermission()
        // The permission is requested only when it is missing and the daily task is due. Rejecting
        // marks the task complete through onRejectLocationPermission.
        val shouldAsk = tasksManager.shouldExecuteDaily(permissionId)

        // Request the user to grant permission if not granted, AND this is the first request of the day
        if (!hasPermission && shouldAsk) {
            eventsHandler.addEvent(UniversitiesPageEvents.RequestForUniversityLocationEvent)
        }
    }

    /*---------- Data Handlers ----------*/

    suspend fun fetchUniversities() {
        // Wait for necessary data
        Utils.waitHereIf { uiState.value.user.isEmpty() }

        // A saved address narrows the query to its country. Without one, every university is
        // requested.
        val userAddress = uiState.value.user.address
        val result = if (userAddress != null) universityManager.getUniversitiesInCountry(userAddress.country)
            else universityManager.getUniversities()
        // Any failure ends loading and sets the general error, with a network hint when the
        // exception has no message.
        result.onFailure { e ->
            updateState { state ->
                state.copy(
                    isLoading = false,
                    error = e.message
                        ?: "Failed to load Universities. Might be a network issue."
                )
            }
        }.onSuccess { data ->
            updateState { state ->
                state.copy(isLoading = false, universities = data, filteredUniversities = data)
            }
        }
    }

    suspend fun getPageData() {
        // If fetching the user fails, the method returns and the user stays empty, so every
        // waiting method keeps waiting. Otherwise the agent is allowed while the stored uses fall
        // below the threshold: with a threshold of 3 and two "UNIVERSITY_RESEARCH_AGENT|…"
        // entries, 2 >= 3 is false, so the permission stays on.
        val user = userManager.fetchUser().getOrNull() ?: return

        // Check for agent's usage
        val hasExceededLimit =
            user.agentsUsed.map { it.split("|")[0] }
                .filter { it == "UNIVERSITY_RESEARCH_AGENT" }.size >= user.featureUsageThreshold.universityResearchAgent

        // Update the state
        updateState { state ->
            state.copy(
                user = user,
                permissions = state.permissions.copy(
                    universityResearchAgent = !hasExceededLimit
                ),
                universityResearchAgent = UniversityResearchAgent(
                    llmService = llmService,
                    scope = viewModelScope,
                    context = context
                )
            )
        }

        // This starts its own coroutine and returns without waiting for it.
        getMyUniversity()
    }

    /**
     * Sets myUniversity only for an enrolled user; otherwise the earlier value is left in place.
     */
    private fun getMyUniversity() {
        viewModelScope.launch {
            Utils.waitHereIf { uiState.value.user.isEmpty() }

            if (!uiState.value.user.isEnrolled()) return@launch

            val uniId = uiState.value.user.enrollment?.universityId

            // Without a university id the empty university is shown
            var university: University? = null
            if (uniId != null) {
                // reload is set to true, and a failure returns, leaving myUniversity unchanged.
                university = universityManager.getUniversityById(uniId, reload = true)
                    .getOrElse { return@launch }
            }

            updateState {
                // An enrolled user with no university id gets a default University instead of
                // null.
                it.copy(myUniversity = university ?: University())
            }
        }
    }

}
