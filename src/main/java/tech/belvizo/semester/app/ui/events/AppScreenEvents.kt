package tech.belvizo.semester.app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.AppViewModel
import tech.belvizo.semester.app.ui.CameraEvent
import tech.belvizo.semester.app.ui.ChangeSemesterEvent
import tech.belvizo.semester.app.ui.GetDailyFreeCoins
import tech.belvizo.semester.app.ui.InsufficientCoinsEvent
import tech.belvizo.semester.app.ui.LoadingEvent
import tech.belvizo.semester.app.ui.PostRegistrationDataCollection
import tech.belvizo.semester.app.ui.PostSubscriptionEvent
import tech.belvizo.semester.app.ui.PresentationFeedbackRequestEvent
import tech.belvizo.semester.app.ui.RequestLocationEvent
import tech.belvizo.semester.app.ui.RequestRecurrentFeedbackEvent
import tech.belvizo.semester.app.ui.RewardedAdEvent
import tech.belvizo.semester.app.ui.ShowGDPRForms
import tech.belvizo.semester.app.ui.SubscriptionUiEvent
import tech.belvizo.semester.app.ui.VerifyEmailAddress
import tech.belvizo.semester.app.ui.VideoAdEvent
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.components.RequestToRateUis
import tech.belvizo.semester.course.ui.components.CourseEnrollmentBottomSheet
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.monetization.ui.SemesterPaywallContent
import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventBottomSheet
import tech.belvizo.semester.profile.ui.EmailVerificationScreen
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingUis

/**
 * Shows the UI of the app event that AppEventHandler is running. Each UI completes its event,
 * which lets the handler emit the next queued one.
 */
@Composable
fun AppScreenEvents(vm: AppViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val uiState by vm.uiState.collectAsState()
    // Starts from the running event, so one emitted before this subscribed is still shown
    val event by AppEventHandler.events.collectAsState(initial = AppEventHandler.currentEvent)

    when (event) {
        // No consent form library is part of the app, so there is no form to show
        ShowGDPRForms -> LaunchedEffect(event) { AppEventHandler.completeEvent() }

        VerifyEmailAddress -> EmailVerificationScreen(vm, navController)

        PostRegistrationDataCollection -> NewUserOnBoardingUis(navController)

        InsufficientCoinsEvent -> InsufficientCoinsEventUi(navController, uiState.user)

        SubscriptionUiEvent -> SemesterPaywallContent(
            onSubscribe = { vm.purchaseSubscription(it, context) },
            subscriptions = uiState.subscriptions.filterNotNull()
        )

        PostSubscriptionEvent -> PostSubscriptionEventUis()

        RequestLocationEvent -> RequestLocationPermissionsAppEvent(vm)

        RequestRecurrentFeedbackEvent -> RequestToRateUis(navController) { AppEventHandler.completeEvent() }

        PresentationFeedbackRequestEvent -> PresentationFeedbackEventBottomSheet()

        ChangeSemesterEvent -> CourseEnrollmentBottomSheet(
            user = uiState.user,
            onDismiss = { AppEventHandler.completeEvent() },
            joinCourse = { month, year, period ->
                vm.updateEnrollment(month, year, period)
                AppEventHandler.completeEvent()
            }
        )

        // Both ad calls complete the event themselves
        RewardedAdEvent -> LaunchedEffect(event) { vm.showRewardedAd(context, SemesterAI.settings.shopAdReward) }

        VideoAdEvent -> LaunchedEffect(event) { vm.showRewardedInterstitialAd(context) }

        GetDailyFreeCoins -> GetDailyFreeCoinsPopUpUi(navController)

        LoadingEvent -> LoadingDialogLottie(showDialog = true)

        // The chat's entry section shows the camera for this event, since it takes the photo
        CameraEvent -> Unit

        else -> Unit
    }
}
