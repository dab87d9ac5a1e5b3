/*
 * Builds the chat screen in Jetpack Compose from two state flows of ChatScreenViewModel: chatState
 * carries the messages, the session and the error text, while the value read as errorState carries
 * the selected tutor, action and command, the loading flag, the starter actions and the ad
 * countdown flag. ChatScreen stacks a toolbar over a bottom-arranged scrolling column and draws
 * the entry section and the ad countdown on top of it at the bottom edge. ChatScreenSideEffects
 * starts the chat once and shows errors as toasts. BlurColumnIconText is a separate blurred tile
 * that shows either a spinner or an icon with a label.
 */
package tech.belvizo.semester.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.belvizo.semester.chat.ui.components.AiMessageLoading
import tech.belvizo.semester.chat.ui.components.ChatActionsSection
import tech.belvizo.semester.chat.ui.components.ChatCommandDetailsLayout
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.chat.ui.components.ChatScreenToolbar
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayout
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.toast

/**
 * Blurred, clickable tile with an icon and a text on top of it.
 *
 * @param text The text to display.
 * @param selected Shows a progress indicator instead of the icon and the text.
 * @param icon The icon to display.
 * @param onClick The callback to be called when the tile is clicked.
 */
@Composable
fun BlurColumnIconText(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    icon: Painter,
    onClick: () -> Unit
) {
    // The outer Box stacks two centered siblings, so the label column is drawn after the blurred
    // background box and sits on top of it.
    Box(modifier) {
        // The blur comes after the border and background in the chain, so it softens the 96dp tile
        // itself; the sibling Column is not inside this modifier chain, so its icon and text stay
        // sharp.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(96.dp)
                .border(
                    width = 0.3.dp,
                    color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    color = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp).copy(alpha = 0.95f),
                    shape = RoundedCornerShape(8.dp)
                )
                .blur(8.dp)
                .clickable { onClick() }
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While selected is true, the spinner replaces both the icon and the label, but the
            // background box keeps its click handler.
            if (selected)
                CircularProgressIndicator()
            else {
                // The label text doubles as the image's content description.
                Image(icon, contentDescription = text, modifier = Modifier.size(32.dp))
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Chat screen.
 *
 * @param sessionId The session id.
 * @param tutorId The tutor id.
 * @param navController The navigation controller.
 * @param viewModel The chat screen view model.
 */
@Composable
fun ChatScreen(
    sessionId: String = "",
    tutorId: String = "",
    navController: NavController,
    viewModel: ChatScreenViewModel = hiltViewModel()
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val context = LocalContext.current
        val uiState by viewModel.chatState.collectAsState()
        val errorState by viewModel.uiState.collectAsState()
        val scrollState = rememberScrollState()

        val messages = uiState.messages
        // The effect is keyed on the message count, so it runs again only when messages are added
        // or removed. A change to a message's content alone does not restart it, and an empty list
        // is skipped.
        LaunchedEffect(messages.size) {
            if (uiState.messages.isNotEmpty()) {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            ChatScreenToolbar(viewModel, navController)
            Spacer(Modifier.size(4.dp))


            // The 72dp bottom padding keeps the last items clear of ChatEntrySection, which is
            // aligned to the bottom of the outer Box and drawn over this column. Inside
            // verticalScroll, heightIn gives the content a finite upper height bound.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 72.dp)
                .verticalScroll(scrollState)
                .heightIn(max = 50000.dp),
                verticalArrangement = Arrangement.Bottom
            ) {

                ChatCommandDetailsLayout(viewModel)

                // The configuration UI appears only while no tutor, action or command is set.
                if (errorState.currentTutor == null && errorState.currentAction == null && errorState.currentCommand==null) {
                    ChatConfigurationUi(viewModel,
                        modifier = Modifier.padding(horizontal = 16.dp))
                    Spacer(Modifier.height(16.dp))
                }

                AiMessageLoading(errorState.isLoading)
                // Starter actions show only before the chat has begun, meaning the session title
                // is empty and there are no messages. A tap passes the action's id to
                // startChatWithAction.
                ChatActionsSection(
                    actions = errorState.actions,
                    visible = uiState.chatSession.title.isEmpty() && uiState.messages.isEmpty(),
                    onClick = { action -> viewModel.startChatWithAction(action.id, context) }
                )
                ChatMessagesLayout(viewModel)
            }
        }

        // This is declared after the Column inside the Box, so it is drawn above the scrolling
        // content.
        ChatEntrySection(
            chatUiManager = viewModel,
            modifier = Modifier.align(Alignment.BottomCenter),
            isChatScreen = true
        )
        // When the countdown finishes, the ad is shown first and then the flag is cleared.
        // Dismissing only clears the flag, so no ad is shown.
        AdCountDownLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            isVisible = errorState.showAdCountDown,
            onCountDownComplete = {
                viewModel.showAd(context)
                viewModel.updateState {
                    copy(showAdCountDown = false)
                }
            }, onDismiss = { viewModel.updateState { copy(showAdCountDown = false) } })
        ChatScreenSideEffects(viewModel, tutorId, sessionId)
    }


}

/**
 * Runs the screen's one-time and error-driven effects, separate from the layout.
 */
@Composable
private fun ChatScreenSideEffects(
            viewModel: ChatScreenViewModel,
            tutorId: String,
            sessionId: String
) {
    val context = LocalContext.current
    val uiState by viewModel.chatState.collectAsState()
    // The effect is keyed on the error text, so the same message twice in a row shows one toast,
    // and an empty string shows none.
    LaunchedEffect(uiState.error) {
        if (uiState.error.isNotEmpty()) {
            context.toast(uiState.error)
        }
    }

    // The Unit key makes this run once when the screen enters composition. A non-empty tutorId
    // takes priority over sessionId. When both are empty, startSession receives the empty default.
    LaunchedEffect(Unit) {
        if (tutorId.isNotEmpty()) {
            viewModel.startChatWithTutor(tutorId, context)
        }else {
            viewModel.startSession(sessionId)
        }
    }
    
    val scrollState = rememberScrollState()
    val messages = uiState.messages
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
