package tech.belvizo.semester.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.app.ui.navigation.HelpPageRoute
import tech.belvizo.semester.feedback.ui.HelpDestination
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.utils.findActivity
import tech.belvizo.semester.utils.toast

/**
 * Shows the rate prompt, then either a thank-you dialog or the help page. onDismiss(true) follows
 * feedback or closing the thank-you dialog; onDismiss(false) follows declining or a failed review flow.
 */
@Composable
fun RequestToRateUis(
    navController: NavController,
    // true when the user rated the app or chose to send feedback
    onDismiss: (Boolean) -> Unit
) {
    val context  = LocalContext.current
    var showRequestToRate by remember { mutableStateOf(true) }
    var showThankYou by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    if (showRequestToRate){
        // The empty dismiss request means back presses and outside taps leave the prompt open, so
        // only its three actions can close it.
        Dialog(onDismissRequest = {}) {
            ReviewAppOnPlayStoreDialog(
                Modifier,
                onRequestRating = {

                    showRequestToRate = false
                    val activity = context.findActivity()
                    scope.launch {
                        // A review flow that Play cannot give is ignored, like any failure here.
                        try {
                            val manager = ReviewManagerFactory.create(context) // Initialize ReviewManager
                            val reviewInfo = manager.requestReviewFlow().await() // Request review info

                            // The thank-you dialog, and with it onDismiss(true), follows only when an
                            // activity was found and the review flow finished.
                            activity?.let {
                                manager.launchReviewFlow(it, reviewInfo).await() // Launch review flow
                                showThankYou = true
                                AnalyticsEvent.invoke(context, "rated_app")
                            }
                        }
                        catch (e: Throwable) {
                            // A failed review flow ends the prompt as declining does.
                            onDismiss(false)
                        }
                    }
                },
                onFeedback = {
                    showRequestToRate = false
                    onDismiss(true)
                    navController.navigate(
                        route = HelpPageRoute.route.replace(
                            "{action}", HelpDestination.GeneralFeedback.title
                        )
                    )
                    context.toast("Thank you for your feedback! 🥳")
                },
                onDismiss = {
                    onDismiss(false)
                }
            )

        }
    }


    // Shown after the rate prompt has been hidden, so the two dialogs never appear together.
    if (showThankYou) {
        DialogLottieThankYou {
            showThankYou = false
            onDismiss(true)
        }
    }
}
