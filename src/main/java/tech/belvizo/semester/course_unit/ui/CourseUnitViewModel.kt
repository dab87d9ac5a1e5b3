/*
 * Holds the course-unit screen's state in a single StateFlow that is changed only through
 * updateState, which applies copy-based transforms. On creation it starts three concurrent jobs:
 * load the user and then the enrolled course, load recent notes, and fetch ads. getCourseUnit
 * waits for a user, then loads the unit and its documents in parallel. Data-update submissions and
 * votes each end by reloading the unit whose id is already in state, so they rely on a unit having
 * been loaded first.
 */
package tech.belvizo.semester.course_unit.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentType
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager
import tech.belvizo.semester.firebase.analytics.logUserEvent
import tech.belvizo.semester.monetization.domain.models.Ads
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.Utils

class CourseUnitViewModel(
  private val adsRepo: AdsRepository,
  private val userManager: UserManager,
  private val cloudDocumentsManager: CloudDocumentsManager,
  private val courseManager: CourseManager,
  private val analytics: FirebaseAnalytics,
  internal val recentsManager: RecentNotesManager,
  internal val dataUpdatesManager: DataUpdateManager,
  internal val courseUnitManager: CourseUnitManager,
) : ViewModel() {

  /**
   * Exposed read-only as uiState; every write goes through updateState so concurrent coroutines
   * each change only their own fields.
   */
  private val mUiState: MutableStateFlow<CourseUnitScreenState> = MutableStateFlow(
    CourseUnitScreenState()
  )
  /**
   * The child launches run concurrently inside viewModelScope; a failed recents fetch becomes an
   * empty list rather than an error.
   */
  init {
    viewModelScope.launch {
      launch {startApp()}
      launch {
        val recents = recentsManager.getAll().getOrNull() ?: emptyList()
        updateState({ s -> s.copy(recents = recents)})
      }
      launch {
        getAds()
      }
    }
  }
  val uiState: StateFlow<CourseUnitScreenState> = mUiState

  private fun CourseUnitScreenState.withCourse(course: Course) =
     copy(course = course)


  /**
   * Documents are split by type: PAST_PAPER goes to pastPapers and every other type to notes, so
   * each lands in exactly one list. For example, three documents with one past paper give two
   * notes and one past paper.
   */
  private fun CourseUnitScreenState.withDocuments(documents: List<CloudDocument>) = copy(
    notes = documents.filterNot { it.type == DocumentType.PAST_PAPER },
    pastPapers = documents.filter { it.type == DocumentType.PAST_PAPER }
  )

  /**
   * Clears loading as well as setting the error.
   */
  private fun CourseUnitScreenState.withDocumentsError() =
    copy(loading = false, error = "There was a problem Loading the notes, Refresh the page or contact Semester support")

  private fun CourseUnitScreenState.withAds(newAds: Ads) =
    copy(notesListNativeAd = newAds.notesListNativeAd, bannerAdId = newAds.pdfScreenBannerAd)

  private fun CourseUnitScreenState.withUser(newUser: User) = copy(user = newUser)

  private fun CourseUnitScreenState.withLoading() = copy(loading = true)

  private fun CourseUnitScreenState.withCourseNotFound(): CourseUnitScreenState =
    copy(error = "Course not found")

  private fun CourseUnitScreenState.withCourseNotFoundError() =
    copy(error = "Course not found")

  private fun CourseUnitScreenState.withUserNotFound() = copy(error = "User not found")

  private fun CourseUnitScreenState.withCourseUnitNotFound() =
    copy(error = "Course Unit not found")
  private fun CourseUnitScreenState.withEventsHandler(eventsHandler: PageEventsHandler): CourseUnitScreenState =
    copy(eventHandler = eventsHandler)

  private fun CourseUnitScreenState.withAwaitingStarted(): CourseUnitScreenState =
    copy(awaiting = awaiting.copy(loading = true))

  /**
   * Besides clearing the awaiting flag, this also hides the data-update UI by setting
   * showUi.dataUpdate to false.
   */
  private fun CourseUnitScreenState.withAwaitingStopped(): CourseUnitScreenState =
    copy(
      awaiting = awaiting.copy(loading = false),
      showUi = showUi.copy(dataUpdate = false)
    )

  /**
   *  Fetches the ads and stores them in the state
   */
  private suspend fun getAds() {
    val ads = adsRepo.getAds()
    updateState({ it.withAds(ads) })
  }

  /**
   * Called only at the end of startApp's success path. The condition reads the current state on
   * each check, so it is released once a user is present and awaiting.courseUnit is false, which
   * getCourseUnit sets after loading a unit.
   */
  private suspend fun initializeEvents() {
    // Wait until the user is loaded and the course unit is no longer awaited
    Utils.waitHereIf {
      mUiState.value.user.isEmpty() ||
        mUiState.value.awaiting.courseUnit
    }
    val user = mUiState.value.user
    val course = mUiState.value.course

    val eventsHandler = PageEventsHandler(
      viewModelScope,
      userManager,
    )
    updateState({ it.withEventsHandler(eventsHandler = eventsHandler) })
    PageEventsCourseUnitsPage.CourseUnitReviewOnBoarding::class.simpleName
  }

  /**
   * Sends a "course_unit" analytics event whose parameters are the unit code as id and the unit's
   * title.
   */
  private fun logEvent(user: User, courseUnitCode: String, courseUnit: CourseUnit) {
    analytics.logUserEvent(
      "course_unit",
      user,
      mapOf(
        "id" to courseUnitCode,
        "title" to courseUnit.title
      )
    )
  }


  /**
   * The steps run in order, and any failure writes its error and stops: fetch the user, read the
   * enrollment's courseId, fetch the course, then initializeEvents. A user with no enrollment, or
   * with a null courseId, ends with "Course not found".
   */
  private suspend fun startApp() {
    updateState({ it.withLoading() })
    val userResult = userManager.fetchUser()
    if (userResult.isFailure) {
      updateState({ it.withUserNotFound() })
      return
    }
    val user = userResult.getOrThrow()
    updateState({ it.withUser(user) })
    val courseId = user.enrollment?.courseId
    if (courseId == null) {
      updateState({ it.withCourseNotFound() })
      return
    }

    val courseResult = courseManager.getCourseById(courseId)
    if (courseResult.isFailure) {
      updateState({ it.withCourseNotFoundError() })
      return
    }

    val course = courseResult.getOrThrow()
    updateState({ it.withCourse(course = course) })
    initializeEvents()
  }

  /**
   * The awaiting flag is cleared whether or not the submission succeeds. On success, the unit
   * currently in state is refetched by its id.
   */
  fun addDataUpdate(review: DataUpdate) = viewModelScope.launch {
    updateState({it.withAwaitingStarted()})
    val result = dataUpdatesManager.addDataUpdate(review)
    val success = result.isSuccess
    updateState({it.withAwaitingStopped()})
    if (!success) {
      updateState({ it.copy(error = "There was a problem submitting the update") })
      return@launch
    }
    getCourseUnit(cuId = mUiState.value.courseUnit.id)
  }

  /**
   * For example, moving from page 0 to page 2 leaves previouslySelected at 0 and currentlySelected
   * at 2.
   */
  fun setCurrentPage(selection: Int) {
    // The page shown so far becomes previouslySelected.
    updateState({it.copy(previouslySelected = mUiState.value.currentlySelected, currentlySelected = selection)})
  }

  /**
   * The course unit is refetched after the vote call whatever its result.
   */
  fun downVoteReview(proposedUpdate: DataUpdate) {
    viewModelScope.launch {
      val result = dataUpdatesManager.downVoteDataUpdate(proposedUpdate.id)
      val success = result.isFailure
      getCourseUnit(mUiState.value.courseUnit.id)
    }
  }

  fun upVoteReview(proposedUpdate: DataUpdate) {
    viewModelScope.launch {
      val result = dataUpdatesManager.upvoteDataUpdate(proposedUpdate.id)
      val success = result.isFailure
      getCourseUnit(mUiState.value.courseUnit.id)
    }
  }


  /**
   * Returns the launched Job. If the user is still empty after the wait, it reports "User not
   * found". The two child launches run concurrently, so the unit and the documents can arrive in
   * either order, and return@launch in the first child ends only that child.
   */
  fun getCourseUnit(cuId: String) = viewModelScope.launch {
    Utils.waitHereIf { mUiState.value.user.isEmpty() }
    if (!mUiState.value.user.isEmpty()) {
      launch {
        val result = courseUnitManager.getCourseUnit(cuId)
        if (result.isFailure) {
          updateState({ it.withCourseUnitNotFound() })
          return@launch
        }
        val courseUnit = result.getOrThrow()
        logEvent(mUiState.value.user, cuId, courseUnit)
        // Clearing awaiting.courseUnit here is what lets initializeEvents proceed.
        updateState({ st ->
          st.copy(loading = false, courseUnit = courseUnit, awaiting = st.awaiting.copy(courseUnit = false))
        })
      }
      launch {
        getDocuments(cuId)
      }
    } else {
      updateState({ it.withUserNotFound() })
      return@launch
    }
  }


  /**
   * On failure, notes and pastPapers keep their previous values and only the error and loading
   * fields change.
   */
  suspend fun getDocuments(cuId: String) {
    val documentsResult = cloudDocumentsManager.getAllDocuments(cuId)
    if (documentsResult.isFailure) {
      updateState({ ui ->
        ui.withDocumentsError()
      })
      return
    }
    val allDocs = documentsResult.getOrThrow()
    updateState({ ui ->
      ui.withDocuments(allDocs)
    })
  }

  /**
   * MutableStateFlow.update retries the transform if the state changed concurrently, so the lambda
   * may run more than once and should only compute a new state.
   */
  fun updateState(updates: (CourseUnitScreenState) -> CourseUnitScreenState) {
    mUiState.update { s ->
      updates.invoke(s)
    }
  }
}
