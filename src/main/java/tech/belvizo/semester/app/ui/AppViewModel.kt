/*
 * Holds the app-wide home state and starts every background setup job when the view model is
 * built. Each job runs in its own child coroutine, and all of them write results through
 * `updateState` into one `MutableStateFlow`, which the UI reads as `uiState`. Sign-in changes from
 * `FirebaseAuth` trigger user, course, unit, tutor and action loading. Billing and rewarded-ad
 * callbacks also write into that state. Several jobs wait on shared state first, such as a
 * non-empty user id or app settings, so they proceed only after the user and settings have loaded.
 */
package tech.belvizo.semester.app.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.app.Application
import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.google.firebase.auth.FirebaseAuth
import com.svenjacobs.reveal.RevealCanvasState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.core.data.assets.AudioAssets
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.core.data.models.shouldChangeSemester
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.ConnectionState
import tech.belvizo.semester.core.domain.usecases.DownloadSoundEffectsUseCase
import tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCase
import tech.belvizo.semester.core.domain.usecases.UpdateLocationUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.data.models.CourseEnrollment
import tech.belvizo.semester.course.data.models.isEmpty
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.monetization.data.models.Subscription
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.monetization.domain.usecases.GooglePlayBillingUseCase
import tech.belvizo.semester.monetization.domain.usecases.LoadRewardedAdUseCase
import tech.belvizo.semester.monetization.domain.usecases.LoadRewardedInterstitialAdsUseCase
import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCase
import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCaseImpl
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.utils.RecurrentTasksManager
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.findActivity
import tech.belvizo.semester.utils.isToday
import tech.belvizo.semester.utils.shouldShowGDPRForms

/**
 * The default factory creates a fresh `RevealCanvasState` whenever no provider is in scope. The
 * structural equality policy makes a newly provided value recompose readers only when it is not
 * equal to the previous one.
 */
val LocalRevealCanvasState: ProvidableCompositionLocal<RevealCanvasState> =
    compositionLocalOf(structuralEqualityPolicy()) { RevealCanvasState() }

/**
 * Email verification behaviour is delegated to an `EmailVerificationUseCaseImpl` built from the
 * same `auth` and `userManager`. The class registers itself with billing as both the subscription
 * listener and the coin listener.
 */
class AppViewModel(
    private val auth: FirebaseAuth,
    private val context: Application,
    private val adsRepo: AdsRepository,
    internal val userManager: UserManager,
    private val courseManager: CourseManager,
    private val tutorsRepo: TutorsRepository,
    private val actionsRepo: AiActionsRepository,
    private val tasksManager: RecurrentTasksManager,
    private val courseUnitManager: CourseUnitManager,
    private val storageManager: FirebaseStorageManager,
    private val appDataManager: AppDataManager,
    private val getNetworkStatusUseCase: GetNetworkStatusUseCase
) : ViewModel(),
    EmailVerificationUseCase by EmailVerificationUseCaseImpl(auth, userManager),
    GooglePlayBillingUseCase.SubscriptionChangeListener, GooglePlayBillingUseCase.CoinsReceivedListener {


    /**
     * MAIN APP STATE
     * */
    internal val mAppState = MutableStateFlow(HomeScreenState())
    /**
     * This is the same flow object as `mAppState`, exposed under the read-only `StateFlow` type;
     * writes go through `mAppState` or `updateState`.
     */
    val uiState: StateFlow<HomeScreenState> = mAppState


    /**
     * BASIC APP SET UP
     * */
    init {
        // Each setup step gets its own child coroutine so that a step which suspends forever, such
        // as the network collector, does not hold back the others. Their relative order is
        // therefore not guaranteed.
        viewModelScope.launch {
            launch { streamUser() }
            launch { setupBillingClient() }
            launch { observeNetwork() }
            launch { observeAuthState() }
            launch { isInitialInstallation() }
            launch { initializeUtils() }
            launch { loadSoundEffects() }
            launch { loadRewardedAd() }
            launch { loadRewardedInterstitialAd() }
            launch { appEvents() }
        }
    }


    internal fun streamUser() {
        viewModelScope.launch {
            // Suspends while the install flag is set, then captures the user and enrollment held
            // in state at that moment as the collector's starting values.
            Utils.waitHereIf { userManager.didUserJustInstall() }
            val user = uiState.value.user
            val enrollment = user.enrollment

            userManager.streamUser.collect(UserStreamCollector(this@AppViewModel, user, enrollment))
        }
    }


    /** ============================================================= RecurrentTaskManager ============================================================= */

    internal fun initializeUtils() {
        // `AppEventHandler` is bound to this view model's scope, so work it launches there is
        // cancelled with the view model.
        AppEventHandler.initialize(viewModelScope, userManager)
        updateState { it.copy(taskManager = tasksManager) }
    }

    internal fun isInitialInstallation() {
        // Clears the loading flag at once, whatever the user data state is.
        updateState { it.copy(isLoading = false, justInstalled = userManager.didUserJustInstall()) }
    }

    internal suspend fun updateVisits() {
        val user = uiState.value.user
        // An empty visit list gives null here, so a first visit is always recorded.
        val lastVisit: Long? = user.appVisits.lastOrNull()
        // At most one visit per calendar day is recorded, judged against the list currently in
        // state. For example, a last visit from yesterday appends a new timestamp and queues the
        // daily coins event.
        if (lastVisit != null && lastVisit.isToday()) return
        userManager.addToListField(
            id = user.id,
            field = "appVisits",
            item = System.currentTimeMillis()
        )
        AppEventHandler.addEvent(GetDailyFreeCoins)
    }


    /**
     * `startEmailVerificationProcess` and the GDPR check run before the user is known. The
     * remaining checks need a loaded user, so they run only after the wait below.
     */
    internal suspend fun appEvents() = with(AppEventHandler) {
        startEmailVerificationProcess()

        if (shouldShowGDPRForms(context)) addEvent(ShowGDPRForms)

        // Wait until the user has been loaded
        Utils.waitHereIf { uiState.value.user.id.isEmpty() }

        val user = userManager.getUser()
        val shouldCollectInitialData = run {

            val hasMissingInitialData = with(NewUserOnBoardingViewModel) { user.hasMissingInitialData }
            // Skips queueing post-registration collection when the event is already waiting in the
            // handler's list.
            val notAlreadyQueued = AppEventHandler.eventsList.contains(PostRegistrationDataCollection)
                .not()

            hasMissingInitialData && notAlreadyQueued
        }

        var shouldAskForFeedback = false
        val currentVisit = user.appVisits.size
        // Visit counts of 10, 40 and 70 pass this test (for example 40 % 30 == 10), while 11 or 30
        // do not. A passing count then also needs the daily task gate to allow it.
        if (currentVisit % 30 == 10) {
            // run this only on the 10th visit of every 30
            shouldAskForFeedback = tasksManager.shouldExecuteDaily(RequestRecurrentFeedbackEvent.javaClass.simpleName)
        }

        // The task name is the event object's class simple name, with an interval argument of 4.
        val isChangeSemesterDue = tasksManager.shouldExecuteInIntervals(ChangeSemesterEvent.javaClass.simpleName, 4)
        val shouldChangeSemester = user.shouldChangeSemester && isChangeSemesterDue


        // Events are queued in a fixed order: data collection, then semester change, then
        // feedback.
        if (shouldCollectInitialData) addEvent(PostRegistrationDataCollection)
        if (shouldChangeSemester) addEvent(ChangeSemesterEvent)
        if (shouldAskForFeedback) addEvent(RequestRecurrentFeedbackEvent)
    }


    /** ============================================================= Subscription ============================================================= */

    internal lateinit var googlePlayBilling: GooglePlayBillingUseCase


    /** ============================================================= SETUP BILLING CLIENT ============================================================= */

    internal suspend fun setupBillingClient() {
        // Waits in steps of 1000 ms for settings, then falls back to default AppSettings, whose
        // subscription id list may not match the store.
        Utils.waitHereIf(length = 1_000) { appDataManager.getAppSettings().getOrNull() == null }
        val settings = appDataManager.getAppSettings().getOrDefault(AppSettings())

        // Purchase methods read this `lateinit` property; any call before this assignment throws
        // `UninitializedPropertyAccessException`.
        googlePlayBilling = GooglePlayBillingUseCase
        // This view model is passed as both listeners. The trailing block runs only when the
        // billing use case calls it.
        googlePlayBilling.invoke(context, userManager, this, this) {
            viewModelScope.launch {
                loadBillingProducts(settings)
                /**
                 * Temporarily disable a subscription when it's deactivated from the Google Play Store
                 * */
                if (uiState.value.user.isSubscribed() and settings.subscriptions.any { productId -> productId in uiState.value.user.activeSkus }
                        .not()
                ) {
                    // Runs when the user is subscribed but none of the configured subscription ids
                    // appears in `activeSkus`. For example, active skus of `old_monthly` against a
                    // configured list of `monthly` and `yearly` gives no match, so those skus are
                    // cancelled and statuses reset. The infix `and` evaluates both sides.
                    userManager.cancelSubscription(uiState.value.user.activeSkus)
                    googlePlayBilling.resetSubscriptionStatuses()
                }
            }
        }
    }


    override fun onSubscriptionChanged(subscription: Subscription) {

        // The early return happens only when the handler's current event is
        // `PostSubscriptionEvent`.
        if (AppEventHandler.currentEvent == PostSubscriptionEvent) return //Prevent this block from running more than once
        AppEventHandler.addEvent(PostSubscriptionEvent)

        viewModelScope.launch {
            // With a reward setting of 100, a monthly plan adds 100 coins and a yearly plan adds
            // 1200.
            var rewardCoins = appDataManager.getSettings().subscriptionCoinReward

            /**
             * A yearly subscription gets twelve months' worth of reward coins
             */
            if (subscription.period == Subscription.PERIOD.YEARLY) rewardCoins *= 12

            /**
             * ADD REWARD COINS TO USER'S COIN COUNT
             */
            userManager.addCoins(rewardCoins)
            // Publishes the awarded amount into state after the coins have been added.
            onCoinsReceived(rewardCoins)
        }
    }


    /**
     * Delegates to billing; `isSubscription` selects the subscription purchase path.
     */
    fun purchaseProduct(ctx: Context, productDetails: ProductDetails, isSubscription: Boolean = false) {
        googlePlayBilling.purchaseProduct(ctx, productDetails, isSubscription)
    }

    fun purchaseSubscription(productDetails: ProductDetails, ctx: Context) {
        purchaseProduct(ctx, productDetails, true)
    }


    /** ============================================================= LOAD APP DATA AFTER CONNECTION STATE HAS CHANGED ============================================================= */


    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    internal fun observeAuthState() {
        // A signed-out callback clears the course and units and flags that no user is signed in.
        // Any signed-in callback reloads user data.
        authStateListener = FirebaseAuth.AuthStateListener {
            if (it.currentUser == null) updateState {
                it.copy(
                    noUserLoggedIn = true,
                    course = Course(),
                    courseUnits = listOf()
                )
            } else loadUserData()
        }.also { auth.addAuthStateListener(it) }
    }

    override fun onCleared() {
        // Unregisters the listener so `FirebaseAuth` stops holding and calling this view model
        // after it is cleared.
        authStateListener?.let { auth.removeAuthStateListener(it) }
        super.onCleared()
    }

    private fun loadUserData() = viewModelScope.launch {
        // Awaited before `getUser`, so the user read next comes after the full user data load.
        userManager.getAllUserData()

        val user = userManager.getUser()
        updateState { state -> state.copy(user = user, noUserLoggedIn = false) }

        launch { updateVisits() }
        launch { getActionsAndTutors() }

        // The course and units are fetched only when state holds none, so repeated sign-in
        // callbacks do not refetch them. Because `updateState` applies asynchronously, these reads
        // may run before the user update above lands.
        if (mAppState.value.course.isEmpty()) launch { fetchCourse() }
        if (mAppState.value.courseUnits.isEmpty()) launch { fetchCourseUnits() }

    }


    internal suspend fun observeNetwork() {
        // `collectLatest` cancels handling of an older connection state when a newer one arrives.
        getNetworkStatusUseCase.networkState.collectLatest { connectionState: ConnectionState ->
            updateState { observeNetworkStateUpdate(it, connectionState) }
        }
    }


    internal suspend fun loadSoundEffects() {
        DownloadSoundEffectsUseCase(context, storageManager, AudioAssets.APP_SFX)
    }


    /**
     * BASIC APP DATA
     * */
    internal suspend fun fetchCourse() {
        val course = courseManager.getMyCourse(true).getOrDefault(Course())
        // Keeps only units that belong to the fetched course. For example, units with `courseId`
        // "A" are dropped when the course id is "B".
        updateState { it.copy(course = course, courseUnits = it.courseUnits.filter { u -> u.courseId == course.id }) }

        val settings = appDataManager.getAppSettings().getOrDefault(AppSettings())
        // AI setup uses whatever user is in state at this point, together with default settings if
        // none load.
        SemesterAI.initialize(mAppState.value.user, course, settings)
    }

    internal suspend fun getActionsAndTutors() {
        // Tutors come first in the combined list, followed by actions, in one list typed `Any`.
        val tutorsAndActions = ArrayList<Any>(tutorsRepo.getTutors())
        tutorsAndActions.addAll(actionsRepo.getActions())
        updateState { it.copy(tutorsAndActions = tutorsAndActions) }
    }

    internal suspend fun fetchCourseUnits() {
        // A failed fetch stores an empty list, which lets a later sign-in try again.
        val courseUnits = courseUnitManager.getMyCourseUnits(true).getOrDefault(listOf())
        updateState { it.copy(courseUnits = courseUnits) }
    }


    /** ============================================================= APP MONETIZATION ============================================================= */


    internal fun loadRewardedAd() {
        // Both the shown and failed callbacks clear the ad and start a new load, which keeps a
        // load cycle going. A failure is retried at once, with no delay.
        viewModelScope.launch {
            val ads = adsRepo.getAds()
            LoadRewardedAdUseCase().invoke(context,
                adId = ads.rewardedAd,
                onShown = {
                    updateState { it.copy(rewardedAd = null) }
                    loadRewardedAd()
                },
                onFailed = {
                    updateState { it.copy(rewardedAd = null) }
                    loadRewardedAd()
                },
                onLoaded = { rewardedAd -> updateState { it.copy(rewardedAd = rewardedAd) } }
            )
        }
    }

    internal fun loadRewardedInterstitialAd() {
        viewModelScope.launch {
            val ads = adsRepo.getAds()
            LoadRewardedInterstitialAdsUseCase().invoke(context,
                adId = ads.rewardedInterstitialAd,
                onDismissed = {
                    updateState { it.copy(rewardedInterstitialAd = null) }
                    loadRewardedInterstitialAd()
                },
                onFailed = {
                    updateState { it.copy(rewardedInterstitialAd = null) }
                    loadRewardedInterstitialAd()
                },
                onLoaded = { ad -> updateState { it.copy(rewardedInterstitialAd = ad) } }
            )
        }
    }


    fun showRewardedAd(context: Context, reward: Int = 0) {
        // The current event is completed before anything else, even when no ad is ready and
        // nothing is shown.
        AppEventHandler.completeEvent()

        val ad = uiState.value.rewardedAd
        // With no ad loaded, a load is started and this call shows nothing.
        if (ad == null) {
            loadRewardedAd()
            return
        }
        // Returns silently when no activity can be found from the context.
        val activity = findActivity(context) ?: return
        ad.show(activity) {
            updateState { it.copy(rewardedAd = null) }
            // Coins are granted only when the show callback runs and the reward is positive, so
            // the default of 0 grants nothing.
            if (reward > 0) viewModelScope.launch {
                userManager.addCoins(reward)
            }
        }
    }


    fun showRewardedInterstitialAd(context: Context) {
        // As in `showRewardedAd`, the event is completed even when no ad is shown.
        AppEventHandler.completeEvent()

        val ad = uiState.value.rewardedInterstitialAd
        if (ad == null) {
            loadRewardedInterstitialAd()
            return
        }
        val activity = findActivity(context) ?: return
        ad.show(activity) {
            updateState { it.copy(rewardedInterstitialAd = null) }
        }
    }


    /** ============================================================= USER COINS REWARD MANAGEMENT ============================================================= */


    override fun onCoinsReceived(coins: Int) {
        // Replaces any previous value with this amount rather than adding to it.
        updateState { it.copy(coinsReceived = coins) }
    }


    /* * ================================================= USER ENROLLMENT ================================================= */


    fun updateEnrollment(month: String, year: String, period: String) = viewModelScope.launch {
        // The enrollment is built from the course and user in state at call time, plus the given
        // month, year and period.
        CourseEnrollment.create(
            course = uiState.value.course,
            user = uiState.value.user,
            academicYearStartMonth = month,
            year = year,
            academicPeriod = period
        ).let { userManager.addEnrollment(it) }
    }


    /* * ================================================= GOOGLE LOCATION PERMISSION HANDLER ================================================= */

    fun onLocationPermissionGranted() = viewModelScope.launch {
        // Location updating is handed off with this view model's user manager.
        UpdateLocationUseCase(context, userManager)
    }

    fun onRejectLocationPermission() = viewModelScope.launch {
        // Removing the dots turns "android.permission.ACCESS_COARSE_LOCATION" into
        // "androidpermissionACCESS_COARSE_LOCATION", which becomes the task id that is marked
        // complete.
        val id = ACCESS_COARSE_LOCATION.replace(".", "")
        tasksManager.onCompleteTask(id)
    }


    /* * ================================================= Main App State ================================================= */


    fun updateState(update: suspend (HomeScreenState) -> HomeScreenState) = viewModelScope.launch {
        // Each update runs in a new coroutine, so it is applied after this call returns.
        // `MutableStateFlow.update` can run the lambda more than once when writes race, so lambdas
        // passed here should only compute a new state.
        mAppState.update { currentState -> update(currentState) }
    }

}
