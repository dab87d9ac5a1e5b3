/*
 * Shows an onboarding dialog that matches the current event from the view model's event handler.
 * Each dialog's dismissal is wired back to that handler's completeEvent.
 */
package tech.belvizo.semester.presentation.ui.components.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import tech.belvizo.semester.presentation.ui.EventsPresentationScreen
import tech.belvizo.semester.presentation.ui.PresentationViewModel
import tech.belvizo.semester.utils.NoAppEvent

@Composable
fun PresentationScreenEvents(vm: PresentationViewModel) {

    // If the UI state has no event handler, the composable returns early and shows nothing.
    val eventHandler = vm.uiState.collectAsState().value.eventHandler ?: return

    // NoAppEvent is the initial value, so nothing is shown until the flow emits one of the two
    // matched events.
    when (eventHandler.events.collectAsState(NoAppEvent).value) {
        EventsPresentationScreen.SwipeToScrollDocument -> {

            PresentationSwipeToScrollDocumentOnBoardingStep {
                eventHandler.completeEvent()
            }

        }

        EventsPresentationScreen.SwipeToScrollInteractions -> {

            PresentationSwipeToScrollInteractionsOnBoardingStep {
                eventHandler.completeEvent()
            }

        }

        else -> Unit
    }
}
