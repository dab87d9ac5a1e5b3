/*
 * Shows a right-aligned, horizontally scrolling strip of bookmark tabs, one for each chat session
 * tied to the current PDF page. It reads the view model's UI state flow and copies the current
 * command sessions into local state, which is refreshed only when the page or the chat sessions
 * change. The strip slides and fades in while that list is non-empty and out when it empties.
 * Tapping a tab loads its session into the view model, opens the AI chat bottom sheet and records
 * an analytics event.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.utils.getColorBasedOnName
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * Builds the strip with a view model obtained through Hilt rather than one passed in by a caller.
 */
@Composable
private fun CollapsedPageChatPreview() {
    PdfChatBookMarks(hiltViewModel())
}

@Composable
fun PdfChatBookMarks(
    vm: PdfScreenViewModel
) {
    val context = LocalContext.current
    val state by vm.uiState.collectAsState()
    // Only the effect below reassigns this, so a change to currentCommandSessions shows up once
    // the page number or the chat sessions change.
    var commandSessions by remember { mutableStateOf(state.currentCommandSessions) }
    // Refresh the shown sessions whenever the page or the chat sessions change
    LaunchedEffect(key1 = state.readerState?.currentPage, key2 = state.chatSessions) {
        commandSessions = state.currentCommandSessions
    }
    val isVisible = commandSessions.isNotEmpty()
    // The offsets of minus the full height make the strip drop down from above on enter and
    // retract upward on exit.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
    ) {
        // With Arrangement.End the tabs sit at the right edge while they fit and scroll sideways
        // once they are wider than the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.End
        ) {
            for (session in commandSessions) {
                // The command's icon and title win over the action's, and a session with no icon
                // from either is skipped entirely by the let below.
                val icon = session.command?.iconUrl
                    ?: session.action?.iconUrl
                // The empty-string fallback only feeds the colour lookup, since the label is never
                // drawn.
                val label = session.command?.title
                    ?: session.action?.title
                    ?: ""
                icon?.let {
                    // This is computed from the label and kept across recompositions until the
                    // label changes.
                    val color = remember(label) { mutableStateOf(getColorBasedOnName(label)) }
                    // The 200dp bottom radii exceed the tab's size, so the lower end comes out
                    // fully rounded, and shadow and background share that shape so the shadow
                    // follows the outline.
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 4.dp)
                            .shadow(
                                elevation = 4.dp,
                                shape = RoundedCornerShape(bottomEnd = 200.dp, bottomStart = 200.dp)
                            )
                            .background(
                                color = color.value,
                                shape = RoundedCornerShape(bottomEnd = 200.dp, bottomStart = 200.dp)
                            )
                            .padding(4.dp)
                            .clickable {
                                // The session is loaded first, then the bottom sheet flag is set
                                // through a copy of the UI state.
                                vm.loadChatSession(session)
                                vm.showUi { it.copy(aiChatBottomSheet = true) }
                                AnalyticsEvent(context, "opened_pdf_bookmark")
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Padding applied after size sits inside the 28dp box, leaving a 28 by
                        // 20dp area for the image.
                        AsyncImage(
                            modifier = Modifier
                                .size(28.dp)
                                .padding(bottom = 8.dp),
                            model = getImageRequestBuilder(context).data(icon).build(),
                            contentDescription = "text"
                        )
                    }
                }
            }
        }
    }
}
