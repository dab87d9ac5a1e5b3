package tech.belvizo.semester.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.core.data.repositories.UserPreferenceKeys
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.domain.usecases.LocalDocumentsManager
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.greaterThanDaysAgo

class DashBoardViewModel(
    private val adsRepo: AdsRepository,
    private val userManager: UserManager,
    private val tutorsRepo: TutorsRepository,
    private val courseManager: CourseManager,
    private val appDataManager: AppDataManager,
    private val dataStore: DataStoreRepository,
    private val recentNotesManager: RecentNotesManager,
    private val taskManager: RecurrentTasksManager,
    private val courseUnitManager: CourseUnitManager,
    private val pdfManager: LocalDocumentsManager,
    private val notificationsRepo: NotificationsRepository,
) : ViewModel() {

    private val mUiState = MutableStateFlow(DashboardScreenState(taskManager = taskManager))
    val uiState: StateFlow<DashboardScreenState> = mUiState.asStateFlow()

    init {
        // Each load copies only its own fields onto the latest state, so they may finish in any order.
        viewModelScope.launch {
            launch { val user = userManager.getUser(); updateState { it.copy(user = user) } }
            launch {
                courseManager.getMyCourse().onSuccess { course -> updateState { it.copy(course = course) } }
            }
            launch {
                courseUnitManager.getMyCourseUnits().onSuccess { units -> updateState { it.copy(courseUnits = units) } }
            }
            launch { val tutors = tutorsRepo.getTutors(); updateState { it.copy(tutors = tutors) } }
            launch { val settings = appDataManager.getSettings(); updateState { it.copy(banners = settings.banners) } }
            launch { val ads = adsRepo.getAds(); updateState { it.copy(nativeBannerAdId = ads.dashboardNativeAd) } }
            launch {
                // On Android 10 no files are read, as on the on-device documents page.
                if (!Constants.isAndroid10()) updateState { it.copy(localDocuments = pdfManager.getPdfFiles()) }
            }
            launch {
                // The banner comes back a day after it was last dismissed.
                val lastShown = dataStore.getData(UserPreferenceKeys.STORAGE_BANNER_LAST_SHOW_TIMES) ?: 0L
                updateState { it.copy(shouldShowStorageBanner = lastShown.greaterThanDaysAgo(1)) }
            }
        }.invokeOnCompletion { updateState { it.copy(isLoading = false) } }
    }

    /**
     * Read from the store each time the dashboard is shown: the reader writes through a manager of its
     * own, so this one's cache would still hold the page a document was opened on.
     */
    fun getRecentDocuments() {
        viewModelScope.launch {
            // Signed out, there is no user's recents collection to read: the path itself is refused.
            runCatching { recentNotesManager.getAll(reload = true) }.getOrNull()
                ?.onSuccess { docs ->
                    // Each card is drawn from its class document, fetched by the recent's id.
                    val classNotes = recentNotesManager.getClassNotes(docs)
                    val recents = docs.map { doc -> doc.copy(classNotes = classNotes.firstOrNull { it.id == doc.id }) }
                    updateState { it.copy(recentDocuments = recents) }
                }
        }
    }

    fun getNotifications() {
        viewModelScope.launch {
            notificationsRepo.getMyNotifications().onSuccess { notifications ->
                updateState { state ->
                    state.copy(documentRequests = notifications)
                }
            }
        }
    }

    fun storageBannerWasDismissed() {
        updateState { it.copy(shouldShowStorageBanner = false) }
        viewModelScope.launch {
            val times = dataStore.getData(UserPreferenceKeys.STORAGE_BANNER_SHOW_TIMES) ?: 0
            dataStore.saveData(UserPreferenceKeys.STORAGE_BANNER_SHOW_TIMES, times + 1)
            dataStore.saveData(UserPreferenceKeys.STORAGE_BANNER_LAST_SHOW_TIMES, System.currentTimeMillis())
        }
    }

    fun onDeleteLocalDocument(localDocument: LocalDocument) {
        // Removes the first equal entry; does nothing if none matches.
        updateState { it.copy(localDocuments = it.localDocuments - localDocument) }
    }

    private fun updateState(update: (DashboardScreenState) -> DashboardScreenState) {
        mUiState.update(update)
    }
}
