/*
 * Runs a three-page account deletion flow in Compose. The pages are an intro, a reason survey that
 * sends feedback, and a confirmation page that asks FeedBackViewModel to delete the account.
 * AccountDeletionUi keeps the page index and swaps pages with a when block, and each page moves
 * forward through an onNext callback. The same view model instance is passed to the survey and
 * confirmation pages, so feedback is submitted before deletion is ever requested. If the view
 * model's uiState reports requireRecentLogIn, a counting-down dialog sends the user to log in with
 * the deletion route as its argument.
 */
package tech.belvizo.semester.auth.deletion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.DecisionDialog
import tech.belvizo.semester.app.ui.components.Toolbar
import tech.belvizo.semester.app.ui.navigation.DeleteAccountRoute
import tech.belvizo.semester.app.ui.navigation.LogInPageRoute
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.ui.components.UserChatMessageLayout
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.ui.FeedBackViewModel

/**
 * Hosts the flow: the toolbar handles stepping back or closing, and the body shows the page chosen
 * by currentPage.
 */
@Composable
fun AccountDeletionUi(
    navController: NavController,
    model: FeedBackViewModel = hiltViewModel()
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Saveable, so the page survives configuration changes. Only 0, 1 and 2 render a page; any
        // other value leaves the body empty below the toolbar.
        var currentPage by rememberSaveable { mutableIntStateOf(0) }

        Toolbar(
            {
                IconButton(
                    onClick = {
                        if (currentPage < 1) {
                            navController.navigateUp()
                        } else {
                            currentPage--
                        }
                    },
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            "Account Deletion",
        ) {
            // Unlike the back arrow, the close button leaves the whole flow from any page.
            IconButton(onClick = navController::navigateUp) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        when (currentPage) {
            0 -> WeAreSadToSeeYouGo {
                currentPage++
            }

            1 -> ReasonForAccountDeletion(model = model) {
                currentPage++
            }

            // Page 2 is reached only after the survey's Next button has already called
            // submitFeedback.
            2 -> FinalDeletionScreen(model, navController)
        }
    }
}

/**
 * Lists what deletion removes and triggers model.deleteAccount from the button. It also shows the
 * re-login prompt while the view model's uiState asks for it.
 */
@Composable
private fun FinalDeletionScreen(model: FeedBackViewModel, navController: NavController) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // Read on each recomposition; only requireRecentLogIn is used here, to decide whether the
        // prompt is shown.
        val uiState = model.uiState
        Text(
            text = "Confirm Deletion",
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = "When you delete your account, you will lose access to:" +
                    "\n1. The app and all its premium features. " +
                    "\n2. All progress attained during the usage of the app. " +
                    "\n3. Private files will also be deleted" +
                    "\n4. Public Files will not be deleted unless you do so yourself explicitly. Your name and profile image will still be visible as the person that shared the resource " +
                    "\n5. All Bookmarks and saved items will be lost." +
                    "\n6. All your chats will be lost for ever" +
                    "\n"
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = "Once you press the delete button, you this account will be removed from our authentication systems " +
                    "and you will not be able to sign into the app with this account again. " +
                    "You will be able to register for a new Semester AI account using the same " +
                    "credential but that will be a totally new and different account. " +
                    "the deletion process will may take up to 48hrs"
        )

        // The weighted spacer takes all leftover height, pinning the delete button to the bottom
        // of the column.
        Spacer(Modifier.weight(1f))

        // Plain remember, not saveable. It disables the button after the first press, so
        // deleteAccount is not requested twice while a result is pending. Only the prompt's onNext
        // sets it back to false.
        var clicked by remember { mutableStateOf(false) }

        Button(
            onClick = {
                clicked = true
                model.deleteAccount()
            },
            modifier = Modifier.fillMaxWidth(1.0f),
            enabled = !clicked,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.errorContainer,
                contentColor = MaterialTheme.colorScheme.onErrorContainer
            )
        ) {
            // While clicked is true, a spinner replaces the label inside the disabled button.
            if (clicked){
                CircularProgressIndicator()
            }else {
                Text(
                    "Delete Account"
                )
            }
        }

        // The prompt stays composed while requireRecentLogIn is true. Its onNext re-enables the
        // button and asks the model to clear the flag, which removes the prompt and cancels its
        // countdown.
        if (uiState.requireRecentLogIn){
            RequireRecentLogInPrompt(navController){
                clicked = false
                model.closeRequireLoginPrompt()
            }
        }

    }
}

/**
 * Shows five canned reasons; picking one hides the list and shows that reason's reply. The Next
 * button then submits a GeneralFeedback built from the user and the choice, and advances the flow.
 */
@Composable
private fun ReasonForAccountDeletion(model: FeedBackViewModel, onNext: () -> Unit){
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {

        val user = model.uiState.user

        // -1 means nothing has been picked yet. The two AnimatedVisibility blocks test this value
        // in opposite ways, so exactly one of the list and the reply is visible at a time.
        var clickedIndex by remember { mutableIntStateOf(-1) }
        // Holds the picked (label, reply) pair; the empty pair is only a placeholder until a
        // button sets it.
        var clickedItem by remember { mutableStateOf("" to "") }

        Text(
            text = "Why are you leaving Semester AI",
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(Modifier.height(12.dp))

        AnimatedVisibility(
            visible = clickedIndex == -1
        ) {

            Column {
                // In each pair, first is the button label, also used as the reason in the
                // feedback, and second is the reply rendered as markdown.
                val reasons = listOf(
                    "I don't see the features I need" to "Oh!. Could you maybe tell us about the features you were expecting to see. We are always looking to improve the app and we would love to hear from you. We are sorry for the inconvenience",
                    "I found something better" to "Oh! Okay Cool. Is it okay if you share the name of the app that you found?",
                    "Too many bugs" to "We are sorry for the bugs. We are a small team and we are working hard to always create features that will help you learn. We are always trying to be at the cutting edge of technology. We might have instances where the app is not perfect but please bear with us as we fix the bugs. We are sorry for the inconvenience",
                    "Too many ads" to "Ads are a way for us to provide a feature rich experience within the app free for everyone. Ads can be quite annoying so if you wish to remove them please consider subscribing to the app. Otherwise We are working hard to make the ads less intrusive and more relevant to you.",
                    "Too expensive" to "We understand that the app maybe kinda expensive. We are a small team but working hard to make a break through in that will allow the app to be more affordable for everyone. We have a timeline internally and we are working hard to make it happen. For now no promises. We are sorry for the inconvenience",
                )

                // The index is stored alongside the pair because the free-text field is shown by
                // position, not by label.
                reasons.forEachIndexed { index, reason ->
                    Button(
                        onClick = {
                            clickedIndex = index
                            clickedItem = reason
                        },
                        modifier = Modifier.fillMaxWidth(1.0f),
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        Text(reason.first)
                    }
                    Spacer(Modifier.height(8.dp))
                }

            }

        }

        AnimatedVisibility(
            visible = clickedIndex != -1
        ) {
            Column {
                Spacer(Modifier.height(16.dp))
                // Echoes the chosen label back as a user chat bubble, with the reply below it.
                UserChatMessageLayout(ChatMessage(content = clickedItem.first), 0f)
                Spacer(Modifier.height(24.dp))
                MarkdownText(
                    markdown = clickedItem.second,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    isTextSelectable = true,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        lineHeight = 25.sp
                    )
                )
                Spacer(Modifier.height(24.dp))

                // Starts empty each time this block enters composition. For reasons without the
                // text field it stays empty, so their feedback carries an empty detail string.
                var reasonText by remember { mutableStateOf("") }

                // Only the first two reasons ask for more details
                if (clickedIndex in listOf(0, 1)){
                    OutlinedTextField(
                        value = reasonText,
                        onValueChange = {reasonText = it},
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(fontSize = 14.sp),
                        label = { Text("Tell us more") },
                        shape = RoundedCornerShape(200.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                            unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                        )
                    )
                }

                Spacer(Modifier.height(32.dp))

                // Feedback is sent before onNext moves to page 2, so it is recorded even if
                // deletion is never confirmed. Coming back through the back arrow and pressing
                // Next again sends another feedback.
                Button(
                    onClick = {

                        model.submitFeedback(
                            GeneralFeedback(
                                user.id,
                                user.name,
                                user.email,
                                user.phoneNumber.toString(),
                                false,
                                "-1",
                                "Im deleting the app",
                                clickedItem.first,
                                reasonText
                            )
                        )

                        onNext()
                    },
                    modifier = Modifier.fillMaxWidth(1.0f),
                ) {
                    Text("Next")
                }

            }

        }

    }
}

/**
 * Dialog that counts down from seven seconds, then navigates to the log-in route carrying the
 * deletion route.
 */
@Composable
private fun RequireRecentLogInPrompt(navController: NavController, onNext: () -> Unit) {

    // Shown in the proceed label, so the button text goes from (7s) down to (0s).
    var countDown by remember { mutableIntStateOf(7) }
    // Counts down, then sends the user to log in again before deleting
    LaunchedEffect(Unit) {
        while (countDown > 0) {
            delay(1000)
            countDown--
        }
        // Passing DeleteAccountRoute.route gives the log-in page a way back to this flow once the
        // user has signed in again.
        navController.navigate(LogInPageRoute(DeleteAccountRoute.route))
    }


    // Two of the callbacks are onNext, which resets the final screen's button and clears the
    // prompt flag. The remaining callback navigates to log-in immediately, without waiting for the
    // countdown.
    DecisionDialog(
        "Authentication is required",
        "Deleting an account is a dangerous action and it requires that you Authenticate before" +
                " you can complete it. You will be turned to the Login Screen. Login with your account" +
                " and then proceed to delete the account. This is a security measure.",
        "Cancel",
        "Proceed (${countDown}s)",
        onNext,
        {
            // Uses "Back" as the log-in argument, not the deletion route that the countdown
            // passes.
            navController.navigate(LogInPageRoute("Back"))
        },
        onNext
    )

}

/**
 * Static intro page: two paragraphs and a Next button that calls onNext to move to the survey.
 */
@Composable
private fun WeAreSadToSeeYouGo(onNext: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = "We're Sad to see you leave",
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = "At Semester AI we want to support you and make your learning journey" +
                    " as fun and easy as never before. " +
                    "How ever, we understand that you have your reasons for parting ways with us"
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = "We are a small team and we try to do everything in our power " +
                    "to ensure that you have the an unmatched experience while" +
                    " using Semester AI. " +
                    "Because we are all on a journey of self improvement, " +
                    "we are kindly requesting that you take some time to give us a reason why you " +
                    "are leaving so that we can do better for everyone else"
        )
        // Pushes the Next button to the bottom, with the trailing spacer leaving a 32dp gap below
        // it.
        Spacer(Modifier.weight(1f))

        Button(
            onClick = onNext,
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            Text(
                "Next"
            )
        }

        Spacer(Modifier.height(32.dp))
    }
}
