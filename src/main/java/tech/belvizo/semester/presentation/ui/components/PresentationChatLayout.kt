/*
 * Builds a presentation's chat screen: a scrolling column with the chat configuration and
 * messages, and above it in the same Box the message entry, coin display and ad countdown. All
 * data comes from the view model's chatState and uiState flows, collected as state so that any
 * change recomposes the screen. Two effects react to state. A non-empty error shows a toast. A
 * change in message count scrolls to the bottom. The countdown calls back into the model to show
 * an ad, and its other callback hides it again through showUi.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.chat.ui.ChatMessagesLayout
import tech.belvizo.semester.chat.ui.components.ChatCoinDisplayUi
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayout
import tech.belvizo.semester.presentation.ui.PresentationViewModel
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.toast

@Composable
fun PresentationChatLayout(model: PresentationViewModel, navController: NavController) {
    Column(modifier = Modifier.fillMaxSize()) {
        val context = LocalContext.current
        val verticalScrollState = rememberScrollState()
        val chatState by model.chatState.collectAsState()
        val uiState by model.uiState.collectAsState()

        val user = chatState.user
        val messages = chatState.messages

        Box(modifier = Modifier) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .verticalScroll(verticalScrollState)
                .heightIn(max = 50000.dp)
            ) {
                ChatConfigurationUi(model, modifier = Modifier.padding(horizontal = 16.dp))
                ChatMessagesLayout(model)
                // This bottom gap lets the last message scroll clear of the entry section, which
                // is drawn over the bottom of the Box.
                Spacer(Modifier.height(80.dp))
            }
            ChatEntrySection(model, modifier = Modifier.align(Alignment.BottomCenter))
            // With no alignment it sits at the Box's top-start corner, 8dp down, drawn over the
            // scrolling content.
            ChatCoinDisplayUi(user.coins, navController, modifier = Modifier.padding(top = 8.dp))
            val adCountDown = uiState.showUi.adCountDown
            AdCountDownLayout(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                isVisible = adCountDown,
                onCountDownComplete = remember(model, context) { { model.showAd(context) } }
            ) {
                // hide the ad countdown
                model.showUi { copy(adCountDown = false) }
            }
        }
        Spacer(Modifier.height(24.dp))

        // The effect is keyed on the error text, so the toast shows once per new error value; the
        // same string again does not relaunch it.
        LaunchedEffect(chatState.error) {
            if (chatState.error.isNotEmpty()) {
                toast(context, chatState.error)
            }
        }

        // This runs again each time the message count changes, and scrolls to maxValue, which is
        // the bottom. An edit that keeps the count the same does not scroll.
        LaunchedEffect(messages.size) {
            if (messages.isNotEmpty()) {
                verticalScrollState.animateScrollTo(verticalScrollState.maxValue)
            }
        }
    }
}
