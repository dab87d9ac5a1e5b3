/*
 * Turns the PDF screen's one-shot events into side effects and overlays: a delayed onboarding
 * highlight, a default reader prompt flag, a share bottom sheet and a rate-the-app request. It
 * reads the event handler from the view model's ui state, collects that handler's events flow, and
 * picks a branch for the current event. The share and rating callbacks call completeEvent on the
 * handler before they change view model state.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.svenjacobs.reveal.RevealState
import tech.belvizo.semester.app.ui.components.RequestToRateUis
import tech.belvizo.semester.pdf_reader.ui.EventsPdfScreen
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.pdf_reader.ui.dismissRequestToRate
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentBottomSheet
import tech.belvizo.semester.utils.Utils

@Composable
fun PdfPageEvents(
    vm: PdfScreenViewModel,
    revealState: RevealState,
    navController: NavController
) {
    // Recomposes whenever the ui state changes, which also re-reads the event handler below.
    val uiState by vm.uiState.collectAsState()
    // With no handler yet, this emits nothing and collects no events.
    val eventsHandler = uiState.eventHandler ?: return
    // Starts as None, so the first frame falls through to the no-op branch until the flow emits.
    val event by eventsHandler.events.collectAsState(initial = EventsPdfScreen.None)

    when (event) {
        EventsPdfScreen.OnBoardAiInPdf -> LaunchedEffect(Unit) {
            // Keyed on Unit, this effect runs once each time the branch is entered, waiting 3000
            // ms before the highlight. runCatching keeps a failing reveal from crashing the
            // screen.
            delay(3000)
            runCatching { revealState.reveal("pdf_ai_chat") }
        }

        EventsPdfScreen.SetDefaultPdfReaderPrompt -> {
            LaunchedEffect(Unit) {
                // uiState is a State delegate, so each check inside the lambda reads the current
                // aiChatBottomSheet value rather than a captured one.
                Utils.waitHereIf(length = 600) { uiState.showUi.aiChatBottomSheet }
                vm.showUi { it.copy(defaultReaderPrompt = true) }
            }
        }

        EventsPdfScreen.ShowShareDialog -> {
            val localDoc = uiState.localDocument
            // Without a local document, nothing is shown for this event and it is not completed.
            if (localDoc != null) {
                // Remembered against the handler and view model, so the sheet receives the same
                // callback across recompositions.
                val onDismiss = remember(eventsHandler, vm) {
                    {
                        eventsHandler.completeEvent()
                        vm.showUi { it.copy(shareBottomSheet = false) }
                        vm.updateState { it.copy(shareLink = null) }
                    }
                }
                ShareDocumentBottomSheet(
                    localDoc,
                    onDismiss = onDismiss
                )
            }
        }

        EventsPdfScreen.ReviewAppOnPlayStore -> {
            val onRate: (Boolean) -> Unit = remember(eventsHandler, vm) {
                { rating: Boolean ->
                    eventsHandler.completeEvent()
                    // Launched in viewModelScope rather than a composition scope, so the call is
                    // not cancelled when this branch leaves composition after the event completes.
                    vm.viewModelScope.launch { vm.dismissRequestToRate(rating) }
                }
            }
            RequestToRateUis(
                navController,
                onRate
            )
        }

        else -> Unit
    }

}
