/*
 * Shows a bottom sheet in which the user previews the document, picks a speaker and starts an
 * interaction through the presentation view model. The sheet state refuses the Hidden value, and a
 * dismiss request navigates up. The start button checks the coin balance and may ask the model to
 * create a presentation before clearing the settings flag. If the balance is too low, it raises an
 * insufficient-coins event and shows a toast instead.
 */
package tech.belvizo.semester.presentation.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.InsufficientCoinsEvent
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.ui.local.components.LocalDocumentItemLayout
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi
import tech.belvizo.semester.utils.toast

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PresentationSettingsUi(
    vm: PresentationViewModel,
    navController: NavController,
    enabled: Boolean,
    createPresentation: Boolean
) {
    // When disabled, nothing is emitted, so no sheet or sheet state stays in composition.
    if (!enabled) return
    ModalBottomSheet(
        onDismissRequest = navController::navigateUp,
        containerColor = MaterialTheme.colorScheme.background,
        shape = Shapes.medium,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = {it != SheetValue.Hidden}
        )
    ) {
        PresentationSettingsUiContent(vm, createPresentation)
    }
}

@Composable
private fun PresentationSettingsUiContent(model: PresentationViewModel, createPresentation:Boolean) {
    // Both states are collected with lifecycle awareness, so the content follows model updates
    // only while the lifecycle is at least STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val chatState by model.chatState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Text("Welcome to this ${uiState.interactionType}.",
        modifier = Modifier.padding(20.dp, 20.dp),
        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    HorizontalDivider(thickness = 0.3.dp)
    // The document row is rebuilt from the stored title and content URI, with zero for its three
    // numeric fields. It is faded to 60 percent and given a no-op click, so it only previews the
    // document in use.
    LocalDocumentItemLayout(
        LocalDocument(
            uiState.documentParams.documentTitle,
            Uri.parse(uiState.documentParams.contentUri), 0L, 0L, 0L),
        Modifier.alpha(0.6f), {}, null
    )
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Choose your Speaker.")
        Spacer(Modifier.height(8.dp))
        ChatConfigurationUi(model)
    }
    Spacer(Modifier.height(24.dp))
    // Coins must exceed 2, so a balance of exactly 2 counts as insufficient, while 3 lets the
    // interaction start.
    Button(
        onClick = {
            if (uiState.user.coins > 2) {
                // Creation runs only when this sheet was opened for a new presentation; otherwise
                // the button just closes the settings.
                if (createPresentation) {
                    model.createNewPresentation()
                }
                // The lambda copies the current state with startPresentationSettings set to false
                // and leaves the other fields unchanged.
                model.showUi { copy(startPresentationSettings = false) }
            } else {
                // A low balance raises an app-wide event and also tells the user directly with a
                // toast.
                AppEventHandler.addEvent(InsufficientCoinsEvent)
                context.toast("Not enough tokens for this service.")
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        content = {
            Text("Start ${uiState.interactionType}")
        }
    )
    Spacer(Modifier.height(16.dp))
    // The rate comes from appSettings; for example, a value of 5 means every fifth interaction
    // costs one token.
    Text(
        text = "Every ${uiState.appSettings.interactionsPerCoin} interactions on this presentation will consume 1 compute token",
        modifier = Modifier
            .alpha(0.6f)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(32.dp))
}
