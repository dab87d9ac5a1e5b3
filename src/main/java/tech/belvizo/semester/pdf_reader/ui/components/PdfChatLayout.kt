/*
 * Builds the AI chat panel for the PDF reader from two lifecycle-aware state flows of
 * PdfScreenViewModel: chat state (user, messages, session, error) and screen state (document,
 * reader position, actions, UI flags). A toolbar sits above a Box in which a scrolling column
 * (chat configuration, action shortcuts, a button to restore the page's session, and the messages)
 * is overlaid by the text entry, the coin counter and an ad countdown. Tapping an action either
 * leaves the chat for the presentation screen through startInteraction, switches on the
 * learning-games flag, or sends the action as a chat message. Most changes go back to the view
 * model through showUi copies and its session and message calls.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.chat.isEmpty
import tech.belvizo.semester.chat.ui.ChatMessagesLayout
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.chat.ui.components.ChatActionsSection
import tech.belvizo.semester.chat.ui.components.ChatBottomSheetToolBar
import tech.belvizo.semester.chat.ui.components.ChatCoinDisplayUi
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.document.data.params
import tech.belvizo.semester.document.params
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayout
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.presentation.ui.PresentationRoute
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.toast

/**
 * Builds a presentation route from the open document and the reader's current page, then navigates
 * to it with the given type.
 */
private fun startInteraction(
    type: String,
    vm: PdfScreenViewModel,
    navController: NavHostController
) {
    val readerState = vm.uiState.value.readerState
    val localDocument = vm.uiState.value.localDocument
    val cloudDocument = vm.uiState.value.cloudDocument
    // Uses the local document's params when a local document exists, otherwise falls back to the
    // cloud document's params.
    val documentParams = localDocument?.params ?: cloudDocument.params
    // Open the presentation one page before the current page, never below the first page
    val params = documentParams.copy(
        currentPage = (readerState?.currentPage ?: 0).minus(1).coerceAtLeast(0),
        contentUri = readerState?.fileUri.toString()
    )
    // Passes the copied params into the typed PresentationRoute, so the page and URI set above
    // replace the document's stored ones.
    navController.navigate(
        PresentationRoute(
            type = type,
            documentId = params.documentId,
            currentPage = params.currentPage,
            documentTitle = params.documentTitle,
            contentUri = params.contentUri
        )
    )
}

/**
 * Draws a thin bar as a Spacer whose background is clipped to the shape. A horizontal bar takes
 * the thickness as height and fills the width, and a vertical bar takes it as width and fills the
 * height.
 */
@Composable
fun Line(
    thickness: Dp = 1.dp,
    orientation: Orientation = Orientation.Horizontal,
    color: Color = Color.LightGray,
    shape: Shape = shapes.medium,
    startPadding: Dp = thickness,
    endPadding: Dp = thickness
) {
    Spacer(
        modifier = (
                if (orientation == Orientation.Horizontal) {
                    Modifier
                        .height(thickness)
                        .fillMaxWidth()
                } else {
                    Modifier
                        .width(thickness)
                        .fillMaxHeight()
                }
                ).background(color, shape)
    )

}

/**
 * Shows a question as a full-width clickable row. The text is weighted to fill the space the 24dp
 * arrow icon leaves, so long questions are cut to two lines with an ellipsis instead of pushing
 * the icon out.
 */
@Composable
fun SuggestedQuestionsItems(
    question: String = "What is the fundamental theorem of calculus and how does it connect differentiation and integration?",
    onClick: () -> Unit = {}
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = question,
            modifier = Modifier
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium
        )

        Icon(
            painter = painterResource(R.drawable.right_arrow),
            contentDescription = "AI Icon",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Collects both flows with collectAsStateWithLifecycle, so collection stops while the lifecycle is
 * below started and each new value recomposes the panel.
 */
@Composable
fun PdfChatLayout(
    vm: PdfScreenViewModel, navController: NavHostController
) {
    val chatState by vm.chatState.collectAsStateWithLifecycle()
    val state by vm.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val user = chatState.user
    val messages = chatState.messages
    val chatSession = chatState.chatSession

    val pageChatSession = state.pageChatSession
    // The toolbar's delete button is enabled only when the session holds at least one message.
    val pageDeleteButtonState = messages.isNotEmpty()
    // Action shortcuts show only for a fresh session that has no title and no messages yet.
    val pageShowSuggestionItems =
        chatSession.title.isEmpty() && messages.isEmpty()

    val title = chatSession.title

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .imePadding()

    ) {
        // Done ends the session before hiding the bottom sheet, while delete leaves the sheet
        // open.
        ChatBottomSheetToolBar(
            title = title,
            deleteButtonState = pageDeleteButtonState,
            onDone = {
                vm.closeSession()
                vm.showUi { it.copy(aiChatBottomSheet = false) }
            },
            onDelete = {
                vm.deleteCurrentChatSessionAndCleanup()
            }
        )
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .verticalScroll(scrollState)
                    .heightIn(max = 50000.dp)
            ) {
                ChatConfigurationUi(
                    vm.chatUiManager,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
                Spacer(Modifier.height(16.dp))
                ChatActionsSection(
                    state.actions,
                    visible = pageShowSuggestionItems,
                    isOnBoarding = state.showUi.onBoarding,
                    onClick = {
                        if (state.showUi.onBoarding) {
                            // Any action tap ends onboarding before the action itself is handled.
                            vm.showUi { screen -> screen.copy(onBoarding = false) }
                        }
                        when (it.destination) {
                            "PresentationScreen" -> {
                                vm.closeSession()
                                vm.showUi { screen -> screen.copy(aiChatBottomSheet = false) }
                                vm.incrementActionUsage(it.id)
                                startInteraction("Presentation", vm, navController)
                            }

                            "LearningGamesScreen" -> {
                                // Sets both flags in one copy, so the learning games open and the
                                // sheet closes in the same state update, while the chat session
                                // stays open.
                                vm.showUi { screen ->
                                    screen.copy(learningGames = true, aiChatBottomSheet = false)
                                }
                                vm.incrementActionUsage(it.id)
                            }

                            else -> {
                                // Users without a subscription see an ad before the action is
                                // sent.
                                if (state.user.isNotSubscribed()) {
                                    vm.showAd(context)
                                }
                                // Runs in the composition's scope, so it is cancelled if this
                                // panel leaves the composition.
                                scope.launch {
                                    vm.sendMessage(action = it)
                                }
                            }
                        }
                    }
                )

                // The restore button appears only when the page has a stored session and the
                // current chat is still empty.
                val shouldShowLoadPageChatSessionButton = pageChatSession != null &&
                        chatSession.isEmpty
                LoadPageChatSessionButton(
                    visible = shouldShowLoadPageChatSessionButton,
                    onClick = { vm.loadChatSession() }
                )

                ChatMessagesLayout(vm.chatUiManager)

                // Leaves room at the end of the scrolled content so the last messages can scroll
                // clear of the entry section drawn over the bottom of the same Box.
                Spacer(modifier = Modifier.height(80.dp))
            }
            // Typed text goes through the reader's sendMessage, which first gives the AI the page
            // being read; a message with an image goes to the chat as it is.
            val entryManager = remember(vm) {
                object : ChatUiManager by vm.chatUiManager {
                    override suspend fun sendMessage(message: String, action: AiAction?, imageUri: Uri?) {
                        // Joining the returned job makes this suspend call return only once the
                        // reader's send has finished.
                        if (imageUri == null) vm.sendMessage(message, action).join()
                        else vm.chatUiManager.sendMessage(message, action, imageUri)
                    }
                }
            }
            // Aligned to the Box bottom, so it overlays the scrolling column instead of taking
            // space below it.
            ChatEntrySection(
                entryManager,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )


            // Placed at the Box's default top-start corner, over the top of the scrolling content.
            ChatCoinDisplayUi(
                user.coins,
                navController,
                Modifier
                    .padding(top = 8.dp)
            )
            // When the countdown runs out, it is hidden before the ad is shown. Dismissing only
            // hides it.
            AdCountDownLayout(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                isVisible = state.showUi.adCountDown,
                onCountDownComplete = {
                    vm.showUi { it.copy(adCountDown = false) }
                    vm.showAd(context)
                },
                onDismiss = {
                    vm.showUi { it.copy(adCountDown = false) }
                }
            )
        }
        Spacer(Modifier.height(24.dp))
        val error = chatState.error
        // Keyed on the error text, so a new error shows a toast, but the same text repeated in a
        // row does not show it again.
        LaunchedEffect(key1 = error) {
            // An empty error means there is nothing to report, so no toast is shown.
            if (chatState.error.isNotEmpty()) {
                context.toast(chatState.error)
            }
        }


        // Scroll to the end whenever the number of messages changes
        LaunchedEffect(messages.size) {
            // Skips scrolling when the list was emptied. Because the key is the count, a message
            // edited in place without changing the count does not trigger a scroll.
            if (messages.isNotEmpty()) {
                // Animates to the current maxValue, the bottom of the scrollable range, where the
                // newest messages sit.
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }

    }
}

/**
 * Fades a centered text button in and out with the visible flag, over a surface tint at 1dp
 * elevation made 40% opaque.
 */
@Composable
fun LoadPageChatSessionButton(
    visible: Boolean = false,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextButton(
                onClick = onClick,
                colors = ButtonDefaults.textButtonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
                        .copy(alpha = 0.4f),
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
                Text(
                    text = "",
                )
            }
        }
    }
}
