/*
 * Shows a chat about a captured image inside a modal bottom sheet, driven by the camera screen
 * view model, which also acts as the chat UI manager. The UI state supplies the quick actions and
 * subscription status. The chat state supplies the messages, session title, coins, errors and ad
 * flag. Tapping an action may first show an ad and then sends that action with the image URI.
 * Effects log one analytics event, toast any errors and scroll down as messages arrive.
 */
package tech.belvizo.semester.camera.components

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.chat.ui.ChatMessagesLayout
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.chat.ui.components.ChatActionsSection
import tech.belvizo.semester.chat.ui.components.ChatBottomSheetToolBar
import tech.belvizo.semester.chat.ui.components.ChatCoinDisplayUi
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayout
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.toast

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
public fun CameraScreenChatLayout(
  imageUri: android.net.Uri,
  model: tech.belvizo.semester.camera.CameraScreenViewModel = hiltViewModel(),
  navController: androidx.navigation.NavController,
  onDismiss: kotlin.Function0<kotlin.Unit>
) {
  // The same view model is used through its ChatUiManager interface, so both state flows and every
  // chat call go to one object.
  val chatUiManager: ChatUiManager = model
  val scrollState = rememberScrollState()
  val uiState by model.uiState.collectAsStateWithLifecycle()
  val chatState by chatUiManager.chatState.collectAsStateWithLifecycle()
  val hasMessages = chatState.messages.isNotEmpty()
  val user = chatState.user
  val session = chatState.chatSession
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  // True only while the session has no title and there are no messages; an empty title with one
  // message gives false.
  val showOtherUis = session.title.isEmpty() && !hasMessages

  val baseContainerColor = BottomSheetDefaults.ContainerColor
  // The sheet is translucent until the conversation has started
  val containerColor by animateColorAsState(
    targetValue = if (!hasMessages) baseContainerColor.copy(alpha = 0.7f) else baseContainerColor,
    label = "ChatBottomSheetContainerColor",
  )

  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = rememberModalBottomSheetState(
      skipPartiallyExpanded = true,
      // Once messages exist the sheet can no longer be swiped away
      confirmValueChange = { !hasMessages || it != SheetValue.Hidden },
    ),
    shape = shapes.medium,
    containerColor = containerColor,
  ) {
    // The delete runs in the composition's coroutine scope, so it is cancelled if this layout
    // leaves composition.
    ChatBottomSheetToolBar(session.title, hasMessages, onDismiss) {
      scope.launch { chatUiManager.deleteCurrentChatSession() }
    }
    Box {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 16.dp)
          .verticalScroll(scrollState)
          .heightIn(max = 10000.dp)
      ) {
        ChatConfigurationUi(model, Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
        ChatActionsSection(uiState.actions, showOtherUis) { action ->
          scope.launch {
            // The ad call comes first in the same coroutine, so the message is sent only after
            // showAd returns; subscribed users go straight to sending.
            if (uiState.user.isNotSubscribed()) {
              model.showAd(context)
            }
            model.sendMessage(action = action, imageUri = imageUri)
          }
        }
        ChatMessagesLayout(chatUiManager, Modifier.padding(vertical = 16.dp))
        // Leaves room at the end of the scroll so the last message is not hidden under the entry
        // section that overlays the bottom of the Box.
        Spacer(Modifier.height(80.dp))
      }
      // Placed after the Column in the Box, so it draws on top of the scrolling content.
      ChatEntrySection(chatUiManager, Modifier.align(Alignment.BottomCenter))
      ChatCoinDisplayUi(user.coins, navController, Modifier.padding(top = 8.dp))
      AdCountDownLayout(
        Modifier.align(Alignment.BottomCenter).padding(16.dp),
        isVisible = chatState.showAd,
      ) {
        // Finishing the countdown clears showAd in the chat state, which in turn hides this layout
        // through isVisible.
        chatUiManager.updateChatState { it.copy(showAd = false) }
      }
    }
  }

  // Keyed on Unit, so it runs once each time this layout enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    AnalyticsEvent(context, "used_camera")
  }

  LaunchedEffect(uiState.error, chatState.error) {
    // Both errors are joined into one toast, so a UI error "A" and a null chat error give "A". The
    // effect restarts only when either error changes, so the same pair is not toasted twice.
    val message = "${uiState.error.orEmpty()}${chatState.error.orEmpty()}"
    if (message.isNotEmpty()) {
      context.toast(message)
    }
  }

  // Keep the newest message in view
  LaunchedEffect(chatState.messages.size) {
    // Keyed on the message count, so changes to existing messages do not scroll. An empty list
    // skips the scroll.
    if (chatState.messages.isNotEmpty()) {
      scrollState.animateScrollTo(scrollState.maxValue)
    }
  }
}
