/*
 * Shows a bottom sheet that lets the user continue a presentation where they stopped, or restart
 * it, but only while the caller's flag is true. The sheet reads the view model's uiState for the
 * presentation, its last session, the user's coins and the billing settings, and embeds
 * ChatConfigurationUi so settings can be changed first. Each button runs a coin check before
 * calling the view model, and then clears continuePresentationPrompt through showUi. Dismissing
 * the sheet any other way navigates up instead.
 */
package tech.belvizo.semester.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.InsufficientCoinsEvent
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.presentation.ui.PresentationState
import tech.belvizo.semester.presentation.ui.PresentationViewModel
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.timeAgo
import tech.belvizo.semester.utils.toast

/**
 * When showContinuePresentationPrompt is false, the expression yields Unit and nothing is
 * composed, so no sheet state is remembered while the prompt is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContinuePresentationPromptUi(
    vm: PresentationViewModel,
    navController: NavController,
    showContinuePresentationPrompt: Boolean
) = if (!showContinuePresentationPrompt) Unit
else {
    // The lambda is remembered per navController, so recompositions pass the same dismiss callback
    // to the sheet unless the controller changes.
    val dismiss: () -> Unit = remember(navController) { { navController.navigateUp() } }

    // Because confirmValueChange refuses SheetValue.Hidden, the sheet cannot be swiped away, and
    // skipPartiallyExpanded opens it fully. The remaining exit is onDismissRequest, which leaves
    // the screen through dismiss.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = remember { { state: SheetValue -> state != SheetValue.Hidden } }
        ),
        shape = shapes.medium,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null
    ) {
        val uiState = vm.uiState.collectAsState()
        val chatState = vm.chatState.collectAsState()
        val context = LocalContext.current
        val presentation = uiState.value.presentation
        // With no sessions, lastOrNull gives null, and time falls back to the current moment, so
        // the elapsed time shown is measured from now.
        val lastSession = presentation.sessions.lastOrNull()
        val time = lastSession?.endTime ?: System.currentTimeMillis()
        val scope = rememberCoroutineScope()

        Text(
            text = "Welcome Back",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )
        HorizontalDivider(thickness = 0.3.dp)
        Column(Modifier.padding(16.dp)) {
            Text(text = "You can change the presentation settings.")
            Spacer(Modifier.size(8.dp))
            ChatConfigurationUi(vm)
            Spacer(Modifier.size(24.dp))
            // The page shown is lastPage plus one, so a stored lastPage of 4 reads as page 5.
            Text(text = "We can continue from page ${presentation.lastPage + 1} where we stopped ${time.timeAgo()} or we can restart from the beginning. Which do you prefer?")
            Spacer(Modifier.size(24.dp))
            // Both buttons have weight 1f, so they split the row width left after the 16dp spacer
            // equally.
            Row(Modifier.fillMaxWidth()) {
                Button(
                    onClick = { onContinueClick(context, vm, uiState) },
                    modifier = Modifier.weight(1f)
                ) {
                    // The label appends the state's interactionType to the verb, and the Restart
                    // button does the same.
                    Text("Continue ${uiState.value.interactionType}", textAlign = TextAlign.Center)
                }
                Spacer(Modifier.size(16.dp))
                Button(
                    onClick = { onRestartClick(context, vm, uiState) },
                    modifier = Modifier.weight(1f)
                ) {
                    Text("Restart ${uiState.value.interactionType}", textAlign = TextAlign.Center)
                }
            }
        }
        // The billing note reads interactionsPerCoin from the app settings on every recomposition,
        // so the text follows setting changes.
        Spacer(Modifier.size(16.dp))
        //region Token billing
        Text(
            text = "Every ${uiState.value.appSettings.interactionsPerCoin} interactions on this presentation will consume 1 compute token",
            modifier = Modifier.alpha(0.6f).fillMaxWidth().padding(horizontal = 16.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        //endregion
        Spacer(Modifier.size(32.dp))
    }
}

// Continuing needs more than 2 coins; otherwise the user is told the balance is too low.
private fun onContinueClick(
    context: Context,
    vm: PresentationViewModel,
    uiState: State<PresentationState>,
) = when {
    // The check is strict, so a balance of 3 passes and a balance of 2 goes to the else branch.
    // continuePresentation runs before the prompt flag is cleared.
    uiState.value.user.coins > 2 -> {
        vm.continuePresentation(context)
        vm.showUi { copy(continuePresentationPrompt = false) }
    }

    else -> {
        // Two things happen on a low balance: an InsufficientCoinsEvent is queued for the app-wide
        // handler, and a toast is shown. The prompt stays open, so the user can pick again.
        AppEventHandler.addEvent(InsufficientCoinsEvent)
        toast(context, "Not enough tokens for this service.")
    }
}

// Restarting needs more than 2 coins; otherwise the user is told the balance is too low.
private fun onRestartClick(
    context: Context,
    vm: PresentationViewModel,
    uiState: State<PresentationState>,
) = when {
    uiState.value.user.coins > 2 -> {
        // Apart from calling restartPresentation instead of continuePresentation, this branch
        // matches onContinueClick, including the same more-than-2-coins threshold.
        vm.restartPresentation(context)
        vm.showUi { copy(continuePresentationPrompt = false) }
    }

    else -> {
        // This branch gives the same low-balance response as the continue path and leaves the
        // prompt visible.
        AppEventHandler.addEvent(InsufficientCoinsEvent)
        toast(context, "Not enough tokens for this service.")
    }
}
