/*
 * Shows one of six feedback forms, chosen by matching the action string against HelpDestination
 * titles, and passes each the same FeedBackViewModel. Over the form, it draws submission dialogs
 * and error toasts from that view model's uiState. Any action that matches no title opens the
 * general feedback form.
 */
package tech.belvizo.semester.feedback.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.utils.toast

@Composable
fun HelpScreen(
    action: String,
    navController: NavHostController,
    feedBackVM: FeedBackViewModel = hiltViewModel(),
){

    val uiState = feedBackVM.uiState

    // The match must be exact, so "Request a new feature" sets showFeatureRequest, while any other
    // casing falls to the else branch.
    val showReportProblem = action == HelpDestination.ReportProblem.title
    val showFeatureRequest = action == HelpDestination.FeatureRequest.title
    val showGeneralFeedback = action == HelpDestination.GeneralFeedback.title
    val showCollaborate = action == HelpDestination.Collaborate.title
    val showContributionForm = action == HelpDestination.Contribute.title
    val showWrongInfoForm = action == HelpDestination.WrongInfo.title

    val context = LocalContext.current
    // The when takes the first true flag. The titles differ, so at most one flag can be true.
    when{
        showReportProblem ->{
            BugReportForm(
                model = feedBackVM,
                navController = navController,
            )
        }
        showGeneralFeedback ->{
            GeneralFeedbackForm(
                model = feedBackVM,
                navController = navController
            )
        }
        showFeatureRequest ->{
            FeatureRequestForm(feedBackVM, navController)
        }
        showCollaborate ->{
            CollaborationRequestForm(feedBackVM, navController)
        }
        showWrongInfoForm -> ReportWrongInformationForm(feedBackVM, navController)
        showContributionForm -> ContributionRequestForm(feedBackVM, navController)
        else ->{ GeneralFeedbackForm(feedBackVM, navController = navController) }
    }

    // Loading state dialog
    if(uiState.isSubmitting) DialogLottie(R.raw.send_plane, message = "Submitting...",)

    // Both callbacks pop the back stack, so the screen closes when the tick animation ends or the
    // dialog is dismissed.
    if(uiState.hasSubmitted) DialogLottie(R.raw.tick, message = "Submitted", onDismiss = { navController.popBackStack() }, onEnd = { navController.popBackStack() })

    // The effect is keyed on the error text, so each new message toasts once and an empty string
    // shows nothing.
    LaunchedEffect(uiState.error) { if(uiState.error.isNotEmpty()) toast(context, uiState.error) }



}
